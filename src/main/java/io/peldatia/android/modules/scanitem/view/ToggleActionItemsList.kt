package io.peldatia.android.modules.scanitem.view

/**
 * Whether the list of items is folded away behind the action buttons.
 */
class ToggleActionItemsList {
    var isExpanded = true
}
