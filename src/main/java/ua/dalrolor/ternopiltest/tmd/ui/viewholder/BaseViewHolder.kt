/*
 * Shared abstract parent for RecyclerView view holders that adds nothing of its own.
 */
package ua.dalrolor.ternopiltest.tmd.ui.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
