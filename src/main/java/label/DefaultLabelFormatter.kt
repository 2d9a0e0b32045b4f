package label

/**
 * The app channel handed to the report SDK in AppConfig; IbuConfigLoader starts the anti-fraud
 * report only when one is set.
 */
class DefaultLabelFormatter
