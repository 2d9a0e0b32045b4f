/*
 * The three compression levels; ordinal + 1 is the level the result page is sent.
 */
package app.compress

enum class CompressLevel {
    LOW, MIDDLE, HIGHT
}
