/*
 * Refreshes the popup's paging list for the owner, then puts any given text in the reply box.
 */
package app.launcher

suspend fun SetTextCoroutine(binding: ActionPopup, owner: DialogOwner, sequence: CharSequence?) {
    val presenter = binding.presenter as PagingPresenter
    presenter.forceRefresh(binding.recyclerView, owner)

    // Populate text box.
    if (sequence != null) {
        val b = binding.replyEditText
        b.setText(sequence)
        // Places the cursor after the last character.
        b.setSelection(sequence.length)
    }
}
