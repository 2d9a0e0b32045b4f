package app.config

typealias MediaConfig = mediabase.MediaConfig
