/*
 * Three outcomes a result carries: SUC, FAIL and EXCEPTION.
 */
package app.parcel2

enum class ResultStatus {
    SUC,
    FAIL,
    EXCEPTION
}
