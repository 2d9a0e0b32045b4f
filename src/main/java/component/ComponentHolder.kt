/*
 * Shorter name for Hilt's manager of a generated component of any type.
 */
package component

import dagger.hilt.internal.GeneratedComponentManager

typealias ComponentHolder = GeneratedComponentManager<Any>
