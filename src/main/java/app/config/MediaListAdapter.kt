package app.config

typealias MediaListAdapter = app.base.MediaListAdapter
