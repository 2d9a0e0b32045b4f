package app.compress

enum class MediaType2 {
    IMAGE, VIDEO
}
