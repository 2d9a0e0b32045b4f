package app.net

import retrofit2.Converter

/**
 * A Retrofit converter whose source and result types are left to the instance.
 */
interface BodyConverter : Converter<Any?, Any?>
