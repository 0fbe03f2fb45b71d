/*
 * Shows scanned barcodes in a bottom-sheet list that is backed by a view model. setViewModel
 * stores the model and starts collecting its itemsFlow. Each emission is deduplicated, handed to
 * the ListAdapter, and used to update the empty text, the button states and the count label. User
 * actions flow back the other way as calls into the model: swipe-left removal, Clear all, Export,
 * and sheet expand or collapse. Color and text setters restyle the sheet and feed the adapter,
 * which applies its colors as holders are created.
 */
package io.gallero.sdk.ui.view.barcode.batch

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.barcode.databinding.GalleroSdkBarcodeItemVerticalBinding
import io.gallero.sdk.ui.barcode.databinding.GalleroSdkBatchBarcodeListViewBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BatchBarcodeListView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), IBatchBarcodeListView {

    companion object

    @set:JvmName("assignViewModel") // setViewModel below is the public setter
    private lateinit var viewModel: IBatchBarcodeListView.ViewModel

    /**
     * Format string for the count label; when it is null, the plural resource is used instead. It
     * is read only when an emission arrives, so setting it affects the next update.
     */
    private var itemsCountTextPlaceholder: String? = null

    /**
     * Deduplicated copy of the last emission, as given to the adapter.
     */
    private var items: List<BarcodeItem> = emptyList()

    internal var listBinding = GalleroSdkBatchBarcodeListViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val adapter: BarcodeItemVerticalAdapter =
        BarcodeItemVerticalAdapter(context)

    /**
     * Taken from the sheet's layout params in init and used both to report state changes and to
     * collapse the sheet on request.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>

    init {

        // Both listeners call the lateinit viewModel, so a click before setViewModel throws.
        listBinding.batchBarcodeClearAllButton.setOnClickListener {
            viewModel.onClearAll()
        }

        listBinding.batchBarcodeExportButton.setOnClickListener {
            viewModel.onExport()
        }

        val recyclerView = listBinding.batchBarcodeVerticalRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        recyclerView.adapter = adapter

        // Drag flags are zero and swipe flags are LEFT, so rows can only be swiped left and never
        // reordered. The overrides below move and draw only the inner swipeable view of each row,
        // not the whole row.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.ACTION_STATE_IDLE,
            ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position can be NO_POSITION while the adapter is mid-update, and the current
                // list may be shorter than the position. Both checks drop the swipe instead of
                // removing a wrong item. The row disappears when the model's next emission reaches
                // the adapter.
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = adapter.currentList.getOrNull(position) ?: return
                viewModel.removeItem(item)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (viewHolder != null) {
                    // The casts here and below rely on every holder from this adapter being a
                    // SwipeableViewHolder, which BarcodeItemViewHolder is.
                    ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(
                        (viewHolder as SwipeableViewHolder).swipeableView
                    )
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(
                    (viewHolder as SwipeableViewHolder).swipeableView
                )
            }

            override fun onChildDraw(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                    canvas,
                    recyclerView,
                    (viewHolder as SwipeableViewHolder).swipeableView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun onChildDrawOver(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
                    canvas,
                    recyclerView,
                    (viewHolder as SwipeableViewHolder).swipeableView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }).attachToRecyclerView(recyclerView)

        // Any insertion scrolls the list back to the first position. This includes a row that
        // DiffUtil treats as new after its formatted data changed.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                recyclerView.scrollToPosition(0)
            }
        })

        // Requires the sheet to sit directly in a CoordinatorLayout with a BottomSheetBehavior set
        // in the layout; otherwise the casts throw during construction.
        bottomSheetBehavior = (listBinding.batchBarcodeBottomSheet.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as BottomSheetBehavior<View>

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded sets the model's paused flag, and collapsed or hidden clears it.
                // Dragging and settling states change nothing.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.onSheetExpanded()
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> viewModel.onSheetCollapsed()
                    else -> Unit
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    fun setViewModel(viewModel: IBatchBarcodeListView.ViewModel) {
        this.viewModel = viewModel

        observeItems()
    }

    /**
     * Returns true when it asked the sheet to collapse and false when the sheet was already
     * collapsed.
     */
    fun collapseBottomSheet(): Boolean {
        return if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else false
    }

    /**
     * Needs a lifecycle owner on the view tree; if none is found, it returns without collecting,
     * and no items are shown. Collection runs in that owner's lifecycleScope and stops when the
     * scope is cancelled. Each call launches a separate collector.
     */
    fun observeItems() {
        val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return

        viewModel.itemsFlow.onEach { newItems ->
            items = newItems.distinct().toList()
            adapter.submitList(items)

            // Emptiness is judged on the raw emission, which is empty exactly when the
            // deduplicated list is empty.
            if (newItems.isEmpty()) {
                listBinding.batchBarcodeEmptyText.visibility = View.VISIBLE
                listBinding.batchBarcodeExportButton.isEnabled = false
                listBinding.batchBarcodeClearAllButton.isEnabled = false
            } else {
                listBinding.batchBarcodeEmptyText.visibility = View.GONE
                listBinding.batchBarcodeExportButton.isEnabled = true
                listBinding.batchBarcodeClearAllButton.isEnabled = true
            }

            // With the placeholder "%d scanned" and 3 items, the label reads "3 scanned". With no
            // placeholder, the plural resource picks the quantity form for 3 and formats 3 into
            // it.
            listBinding.batchBarcodeItemsCount.text = itemsCountTextPlaceholder?.let {
                String.format(it, items.size)
            } ?: resources.getQuantityString(
                R.plurals.batch_barcode_items_count,
                items.size,
                items.size
            )
        }.launchIn(lifecycleScope)
    }

    fun setBottomSheetBackgroundColor(color: Int) {
        listBinding.batchBarcodeBottomSheet.backgroundTintList = ColorStateList.valueOf(color)
        // The adapter stores this color and applies it only to row holders it creates after this
        // call.
        adapter.setSwipeableBackgroundColor(color)
    }

    fun setBottomSheetPrimaryColor(color: Int) {
        // The disabled state comes first because ColorStateList picks the first matching state
        // set, and the empty set matches everything. Disabled text keeps the same RGB at alpha 100
        // of 255, so 0xFF2196F3 becomes 0x642196F3.
        listBinding.batchBarcodeClearAllButton.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    Color.argb(100, Color.red(color), Color.green(color), Color.blue(color)),
                    color
                )
            )
        )
        listBinding.batchBarcodeSheetIcon.imageTintList = ColorStateList.valueOf(color)
        listBinding.batchBarcodeEmptyText.setTextColor(color)

        // The adapter reads this color in onCreateViewHolder, so it is applied to holders created
        // from then on.
        adapter.setTextColor(color)
        adapter.notifyDataSetChanged()
    }

    fun setItemsCountTextColor(color: Int) {
        listBinding.batchBarcodeItemsCount.setTextColor(color)
    }

    fun setItemsCountTextPlaceholder(placeholder: String) {
        this.itemsCountTextPlaceholder = placeholder
    }

    fun setItemsLoadingText(text: String) {
        // Shown as the subtitle of rows whose formatted data is still null.
        adapter.setFetchingText(text)
    }

    /**
     * areItemsTheSame also compares formattedData by equals. When a row gains formatted data,
     * DiffUtil therefore sees a removal plus an insertion rather than a content change. For
     * matched pairs, areContentsTheSame compares only text and format.
     */
    private class BarcodeItemDiffCallback : DiffUtil.ItemCallback<BarcodeItem>() {
        override fun areItemsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean {
            return oldItem.text == newItem.text &&
                    oldItem.format == newItem.format &&
                    oldItem.formattedData == newItem.formattedData
        }

        override fun areContentsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean {
            return oldItem.text == newItem.text && oldItem.format == newItem.format
        }
    }

    /**
     * Holds the inner view that swipe gestures translate and draw, so the row's root stays in
     * place while this view slides.
     */
    open class SwipeableViewHolder(
        viewBinding: GalleroSdkBarcodeItemVerticalBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        val swipeableView: View = viewBinding.batchBarcodeSwipeable
    }

    class BarcodeItemViewHolder(
        val binding: GalleroSdkBarcodeItemVerticalBinding
    ) : SwipeableViewHolder(binding)

    /**
     * ListAdapter diffs each submitted list on a background thread with BarcodeItemDiffCallback.
     * The colors and the loading text live in mutable fields that are read during create and bind.
     */
    class BarcodeItemVerticalAdapter(
        private val context: Context
    ) : ListAdapter<BarcodeItem, BarcodeItemViewHolder>(BarcodeItemDiffCallback()) {

        private var textColor: Int? = null
        private var backgroundColor: Int? = null
        private var fetchingText: String = context.getString(R.string.batch_barcode_item_fetching)

        override fun onBindViewHolder(holder: BarcodeItemViewHolder, position: Int) {
            getItem(position).apply {
                holder.binding.batchBarcodeImage.setImageBitmap(image)

                // Rows with formatted data show its title and subtitle, and the spinner is
                // INVISIBLE, which keeps its space. Rows without it show the raw text, the loading
                // text and a visible spinner. In the first branch, title and subtitle resolve to
                // formattedData; in the second, text resolves to the item.
                formattedData?.apply {
                    holder.binding.batchBarcodeProgress.visibility = View.INVISIBLE
                    holder.binding.batchBarcodeTitle.text = title
                    holder.binding.batchBarcodeSubtitle.text = subtitle
                } ?: run {
                    holder.binding.batchBarcodeProgress.visibility = View.VISIBLE
                    holder.binding.batchBarcodeTitle.text = text
                    holder.binding.batchBarcodeSubtitle.text = fetchingText
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeItemViewHolder {
            val binding = GalleroSdkBarcodeItemVerticalBinding.inflate(LayoutInflater.from(context), parent, false)
            val holder = BarcodeItemViewHolder(binding)
            // The tints apply only when a color was set; the image background gets the same RGB at
            // alpha 100.
            textColor?.let {
                holder.binding.batchBarcodeTitle.setTextColor(it)
                holder.binding.batchBarcodeSubtitle.setTextColor(it)
                holder.binding.batchBarcodeProgress.indeterminateTintList = ColorStateList.valueOf(it)
                holder.binding.batchBarcodeImage.backgroundTintList = ColorStateList.valueOf(
                    Color.argb(100, Color.red(it), Color.green(it), Color.blue(it))
                )
            }
            backgroundColor?.let {
                holder.swipeableView.backgroundTintList = ColorStateList.valueOf(it)
            }
            return holder
        }

        fun setSwipeableBackgroundColor(color: Int?) {
            this.backgroundColor = color
        }

        fun setFetchingText(text: String) {
            this.fetchingText = text
        }

        fun setTextColor(color: Int?) {
            this.textColor = color
        }
    }
}
