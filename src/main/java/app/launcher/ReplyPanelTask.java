/*
 * Runnable that an ActionPopup runs to act on itself later, with kind selecting the job. Kind 0
 * focuses the reply field, and any other value resets the panel's view state.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.ElasticDragDismissFrameLayout;

public final class ReplyPanelTask implements Runnable {
    public final ActionPopup owner;
    public final int kind;

    public ReplyPanelTask(ActionPopup controller, int i) {
        this.kind = i;
        this.owner = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = false;
        ActionPopup controller = this.owner;
        switch (i) {
            case 0:
                PagingPresenter pagingPresenter = (PagingPresenter) controller.presenter;
                // Focus moves only when the presenter holds a non-null error value and is
                // refreshing at the same time; otherwise the task does nothing.
                if (pagingPresenter.getErrorState().getValue() != null && pagingPresenter.getRefreshing()) {
                    z = true;
                }
                if (z) {
                    controller.getReplyEditText().requestFocus();
                    return;
                }
                return;
            default:
                LauncherSuspendLambda launcherSuspendLambda = new LauncherSuspendLambda(21, controller);
                // Hands a LauncherSuspendLambda to the recycler view before any view property is
                // restored.
                SchemaDatabase.runOnView(controller.getRecyclerView(), launcherSuspendLambda);
                View view = controller.getPanel();
                // Panel and drag layout go back to full scale, full opacity and zero offset, and
                // the drag flags are cleared, so the next drag starts from rest.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
                ElasticDragDismissFrameLayout elasticDragDismissFrameLayout = controller.getDragLayout();
                elasticDragDismissFrameLayout.setTranslationY(0.0f);
                elasticDragDismissFrameLayout.setScaleX(1.0f);
                elasticDragDismissFrameLayout.setScaleY(1.0f);
                elasticDragDismissFrameLayout.dragOffset = 0.0f;
                elasticDragDismissFrameLayout.draggingUp = false;
                elasticDragDismissFrameLayout.draggingDown = false;
                // animating is cleared only after every view property has been restored.
                controller.getBinding().animating = false;
                return;
        }
    }
}
