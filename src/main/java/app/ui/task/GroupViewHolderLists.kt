package app.ui.task

import androidx.recyclerview.widget.RecyclerView
import app.retain.ui.GroupViewHolder

/** The group's thumbnail list, whose end padding ActionRunnable kind 5 sets. */
fun GroupViewHolder.getListView(): RecyclerView = getRecyclerView()
