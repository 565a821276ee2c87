/*
 * A LinearLayout that inflates the menu item layout into itself, then fills its icon and title
 * from the attributes set where the view is declared in XML.
 */
package ua.dalrolor.ternopiltest.tmd.ui.view

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ua.dalrolor.ternopiltest.tmd.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated views children of this layout, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.item_menu, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        findViewById<AppCompatImageView>(R.id.image_view_menu_item_icon).setImageDrawable(typedArray.getDrawable(R.styleable.MenuItemView_menuItemIcon))
        findViewById<AppCompatTextView>(R.id.text_view_menu_item_title).text = typedArray.getString(R.styleable.MenuItemView_menuItemTitle)
        // Recycle only after both values are read, because the typed array must not be used
        // afterwards.
        typedArray.recycle()
    }
}
