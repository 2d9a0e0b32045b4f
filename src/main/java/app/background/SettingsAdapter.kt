/*
 * Binds mainTexts by position and shows subTexts only where an entry is non-null; subTexts starts
 * all null, sized to mainTexts, so nothing shows until a caller fills it and rebinds.
 */
package app.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.R
import androidx.recyclerview.widget.RecyclerView

/**
 * The main rows of the settings popup of [controls]: each shows its text from [mainTexts] and, when
 * set, the current choice from [subTexts].
 */
class SettingsAdapter(private val controls: PlayerSettingsControls, private val mainTexts: Array<String>) :
    RecyclerView.Adapter<FlowerViewModel>() {

    val subTexts = arrayOfNulls<String>(mainTexts.size)

    override fun getItemCount(): Int = mainTexts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowerViewModel {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exo_styled_settings_list_item, parent, false)
        // Each holder keeps controls for its click handling.
        return FlowerViewModel(view, controls)
    }

    override fun onBindViewHolder(holder: FlowerViewModel, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.exo_main_text).text = mainTexts[position]
        val subText = holder.itemView.findViewById<TextView>(R.id.exo_sub_text)
        subText.text = subTexts[position]
        // GONE, not INVISIBLE, so a row without a sub text takes no space for it.
        subText.visibility = if (subTexts[position] == null) View.GONE else View.VISIBLE
    }
}
