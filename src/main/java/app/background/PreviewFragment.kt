package app.background

import androidx.recyclerview.widget.RecyclerView

/**
 * A list shown in the settings popup of [host].
 */
abstract class PreviewFragment(val host: PlayerSettingsControls) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
