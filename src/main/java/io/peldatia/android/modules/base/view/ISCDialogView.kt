/*
 * Gives dialog views the same view contract as ISCView, with no members of its own.
 */
package io.peldatia.android.modules.base.view

interface ISCDialogView : ISCView
