/*
 * Binds a fixed list of audit count records to RecyclerView rows inflated from
 * adapter_audit_details. Each holder looks up its four text views once when created. Binding then
 * fills them from the record at the row's position: description and SKU are trimmed and
 * URI-decoded, and the item count and count are decimal-formatted and trimmed. getItemCount
 * returns the list size, which sets how many rows the RecyclerView asks for.
 */
package io.peldatia.android.modules.audit.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.peldatia.android.R
import io.peldatia.android.services.local.SCAuditCountDB
import io.peldatia.android.utils.CommonUtils

class SCAuditDetailsAdapter(
    private var mContext: Context, private var auditListItems: List<SCAuditCountDB>
) : RecyclerView.Adapter<SCAuditDetailsAdapter.AuditItemsViewHolder>() {
    /**
     * Every lookup is nullable, so a layout without one of these ids leaves that getter returning
     * null, and binding skips that field.
     */
    class AuditItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val
                descriptionView: TextView? = itemView.findViewById(R.id.d)

        private val skuView: TextView? = itemView.findViewById(R.id.e)

        private val itemCountView: TextView? = itemView.findViewById(R.id.c)

        private val countView: TextView?
                = itemView.findViewById(R.id.b)


        fun getItemCountView(): TextView? {
            return itemCountView
        }


        fun getDescriptionView(): TextView? {
            return descriptionView
        }

        fun getCountView(): TextView? {
            return countView
        }

        fun getSkuView(): TextView? {
            return skuView
        }
    }

    override fun onBindViewHolder(holder: AuditItemsViewHolder, position: Int) {
        // With an empty list getItemCount returns 0, so this check only guards against a bind call
        // when no items exist.
        if (auditListItems.isNotEmpty()) {
            holder.getDescriptionView()?.text =
                CommonUtils.decodeUriComponent(auditListItems[position].getDescription()?.trim())
            holder.getSkuView()?.text =
                CommonUtils.decodeUriComponent(auditListItems[position].getSKU()?.trim())
            holder.getItemCountView()?.text =
                CommonUtils.formatDecimal(auditListItems[position].getItemCount()).trim()
            holder.getCountView()?.text =
                CommonUtils.formatDecimal(auditListItems[position].getCount()).trim()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuditItemsViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the parent
        // is passed only so its layout params apply.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_audit_details, parent, false)

        return AuditItemsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return auditListItems.size
    }
}
