package app.config

/**
 * Which store list a synthesize page reloads on a scan event: 0 other photos, 1 other screenshots,
 * 2 other videos.
 */
class DeviceConfig(val category: Int)
