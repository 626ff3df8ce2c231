/*
 * Fills an expandable list from a Places object, where each group is one PlacesItem and its
 * children are the PricesMultiItem entries in that item's priceMulti. Group and child lookups all
 * go through cabins(), so a null places list, priceMulti or items list gives zero groups or zero
 * children instead of a crash. Views are inflated only when no recycled view is passed in, then
 * filled from the item. cabinNameOf turns a class code into a name from string resources, so the
 * adapter needs a non-null context.
 */
package app.scoreboard.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.model.Places
import app.model.PlacesItem
import app.model.PricesMultiItem
import biz.misano.trains.R

class CabinListAdapter(private val context: Context?, private val groups: Places) : BaseExpandableListAdapter() {

    /**
     * Null when the group item, its priceMulti or its items list is null; getChildrenCount turns
     * that null into 0.
     */
    private fun cabins(groupPosition: Int): List<PricesMultiItem>? {

        val item = getGroup(groupPosition)
        return item?.priceMulti?.items
    }

    private fun loadString(resId: Int): String {

        // Throws if the adapter was built with a null context.
        return context!!.getString(resId)
    }
    
    override fun getGroupView(groupPosition: Int,
                              isExpanded: Boolean,
                              convertView: View?,
                              parent: ViewGroup?): View {

        var view = convertView
        if (view == null) {

            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.group_place, parent, false)
        }

        // The group title comes from the first cabin's class. If the group has no cabin, a
        // recycled view keeps its previous title.
        val title = view!!.findViewById<TextView>(R.id.tv_group_title)
        val cabinItem = cabins(groupPosition)?.firstOrNull()
        if (cabinItem != null) {
            val cls = cabinItem.classService
            title.text = cabinNameOf(cls)
        }

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        var view = convertView

        if (view == null) {

            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.child_place, parent, false)
        }

        val item = getChild(groupPosition, childPosition)
        if (item != null) {

            val title = view!!.findViewById<TextView>(R.id.tv_cabin_title)
            val cls = item.classService
            // An unmapped code gives an empty name, so the title is then just a space followed by
            // the code in brackets.
            title.text = "${cabinNameOf(cls)} ($cls)"

            val priceText = StringBuilder()
            val priceList = item.pricesList.prices
            if (priceList != null) {

                val len = priceList.size
                // Joins the prices with " / " and puts the train_price_str text after the last
                // one, so prices 1200 and 1500 give "1200 / 1500" followed by that text; an empty
                // list gives an empty price text.
                for (i in 0 until len) {

                    val price = priceList[i]
                    priceText.append(price)
                    if (i < len - 1)
                        priceText.append(" / ")
                    else
                        priceText.append(loadString(R.string.train_price_str))
                }

                val price = view.findViewById<TextView>(R.id.tv_cabin_price)
                price.text = priceText.toString()
            }

            val count = view.findViewById<TextView>(R.id.tv_cabin_count)
            count.text = item.places.toString()
        }

        return view!!
    }

    // Maps a cabin service class code to a readable cabin name.
    private fun cabinNameOf(type: String?): String {

        // Null or empty codes give an empty name, and so does any code not listed below.
        if (TextUtils.isEmpty(type)) return ""

        return when (type) {

            "3Д", "3Л", "3Э", "3П", "3Т" -> loadString(R.string.train_cabin_second)
            "3О", "3Р" -> loadString(R.string.train_cabin_general)
            "2И", "2У", "2Э", "2К", "2Л" -> loadString(R.string.train_cabin_coupe)
            "1А" -> loadString(R.string.train_cabin_soft)
            "1Б", "1Л", "1У" -> loadString(R.string.train_cabin_luxury)
            "1Р", "2В", "2Р", "3С" -> loadString(R.string.train_cabin_sedentary)
            else -> ""
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {

        val cabins = cabins(groupPosition)
        return cabins?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): PlacesItem? {

        // Null only when the places list itself is null; a position past the end of the list
        // throws.
        return groups.places?.get(groupPosition)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): PricesMultiItem? {

        return cabins(groupPosition)?.get(childPosition)
    }

    override fun getGroupCount(): Int {

        return groups.places?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {

        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {

        // Child ids are positions within their group, so the same id occurs in different groups.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
