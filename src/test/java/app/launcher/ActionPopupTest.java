package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.NotificationListenerTest;
import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The item popup's notifications, tried as a new user would: a long press on an app with a posted notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionPopupTest {
    private static final String MAIL = "com.example.mail";
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationListener listener;

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /**
     * Mail posts "New mail: Lunch at noon?"; a long press on Mail shows the notification's title and text in its popup,
     * headed by the app. "Clear all" cancels the notification on the device and closes the popup.
     */
    @Test
    public void aLongPressShowsTheAppsNotificationAndClearAllCancelsIt() throws Exception {
        HomeActivity activity = start();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").setContentText("Lunch at noon?").build());
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(popup.getHeaderTextView().getText().toString().contains("Mail"));
        assertTrue(waitFor(() -> shows(popup.getRecyclerView(), "New mail") && shows(popup.getRecyclerView(), "Lunch at noon?")));

        assertTrue(popup.getClearAllView().performClick());
        assertEquals(0, listener.getActiveNotifications().length);
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.getShownPopup() == null));
    }

    /** Mail cancels its only notification while the popup lists it: the popup closes. */
    @Test
    public void thePopupClosesWhenTheAppCancelsItsLastNotification() throws Exception {
        HomeActivity activity = start();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle("New mail").build());
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(waitFor(() -> shows(popup.getRecyclerView(), "New mail")));

        StatusBarNotification posted = listener.getActiveNotifications()[0];
        listener.cancelNotification(posted.getKey());
        listener.onNotificationRemoved(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT),
                NotificationListenerService.REASON_APP_CANCEL);
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.getShownPopup() == null));
    }

    /**
     * Mail's notification offers a reply: the popup shows the reply field with the action's title; the typed reply is
     * sent to the app through the action's intent, and the field is emptied.
     */
    @Test
    public void aReplyTypedInThePopupIsSentToTheApp() throws Exception {
        HomeActivity activity = start();
        PendingIntent replyIntent = PendingIntent.getBroadcast(app, 0, new Intent("com.example.mail.REPLY").setPackage(MAIL),
                PendingIntent.FLAG_MUTABLE);
        RemoteInput input = new RemoteInput.Builder("reply_text").setLabel("Reply").build();
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", replyIntent).addRemoteInput(input).build();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").setContentText("Lunch at noon?").addAction(reply).build());
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(waitFor(() -> popup.getReplyGroup().getVisibility() == View.VISIBLE));
        assertEquals("Reply", popup.getReplyEditText().getHint().toString());
        assertTrue(!popup.getSendButton().isEnabled());
        assertEquals(1, popup.getRecyclerView().getAdapter().getItemCount()); // the reply row takes its notification's place

        popup.getReplyEditText().setText("On my way");
        assertTrue(popup.getSendButton().isEnabled());
        assertTrue(popup.getSendButton().performClick());
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent delivered = sent.get(sent.size() - 1);
        assertEquals("com.example.mail.REPLY", delivered.getAction());
        Bundle results = RemoteInput.getResultsFromIntent(delivered);
        assertEquals("On my way", results.getCharSequence("reply_text").toString());
        assertEquals("", popup.getReplyEditText().getText().toString());
    }

    /**
     * Mail holds four notifications, Lukas's offering Reply and Priya's Answer: the popup lists four previews with no reply
     * field; a reply's chip opens the field on screen with its hint, and a tap on Send sends the typed reply to that
     * preview's sender: Lukas, Priya, Lukas again (each row but the target's keeps its chip), then (after the app updated
     * his notification) Priya.
     */
    @Test
    public void aReplyToOneOfSeveralPreviewsIsSentToTheApp() throws Exception {
        HomeActivity activity = start();
        String[] senders = {"Lukas", "Priya", "Mail 3", "Mail 4"};
        String[] replies = {"Reply", "Answer", null, null};
        for (int id = 1; id <= 4; id++) {
            postFrom(id, senders[id - 1], "Lunch at noon?", replies[id - 1]);
        }
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(waitFor(() -> popup.getRootView().getVisibility() == View.VISIBLE && popup.getRecyclerView().getAdapter().getItemCount() == 4));
        assertEquals(View.GONE, popup.getReplyGroup().getVisibility());
        replyTo(activity, popup, "Lukas", "Reply", "On my way");
        replyTo(activity, popup, "Priya", "Answer", "See you");
        replyTo(activity, popup, "Lukas", "Reply", "Thanks");
        postFrom(1, "Lukas", "Thanks", "Reply");
        replyTo(activity, popup, "Priya", "Answer", "See you soon");
    }

    /** Mail posts (or updates) notification id from the sender, with a reply action of that title (none if null). */
    private void postFrom(int id, String sender, String text, String reply) {
        Notification.Builder n = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(sender).setContentText(text);
        if (reply != null) {
            PendingIntent replyIntent = PendingIntent.getBroadcast(app, id, new Intent("com.example.mail.REPLY").setPackage(MAIL)
                    .putExtra("to", sender), PendingIntent.FLAG_MUTABLE);
            n.addAction(new Notification.Action.Builder(null, reply, replyIntent)
                    .addRemoteInput(new RemoteInput.Builder("reply_text").setLabel("Reply").build()).build());
        }
        StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, id, null, 10123, 0, 0, n.build(), Process.myUserHandle(), 0);
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /** A tap on the reply chip of the sender's preview opens the field; the text typed and sent by Send reaches the sender. */
    private void replyTo(HomeActivity activity, ActionPopup popup, String sender, String reply, String text) throws Exception {
        RecyclerView list = popup.getRecyclerView();
        ArrayList<View> chips = new ArrayList<>();
        assertTrue(waitFor(() -> {
            chips.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), sender)) {
                    list.getChildAt(i).findViewsWithText(chips, reply, View.FIND_VIEWS_WITH_TEXT);
                }
            }
            return list.getAdapter().getItemCount() == 4 && chips.size() == 1;
        }));
        assertTrue(chips.get(0).performClick());
        assertTrue(waitFor(() -> popup.getReplyGroup().getVisibility() == View.VISIBLE));
        assertEquals(reply, popup.getReplyEditText().getHint().toString());
        popup.getReplyEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Rect send = new Rect();
        assertTrue(popup.getSendButton().getGlobalVisibleRect(send));
        tap(activity.getWindow().getDecorView(), send.exactCenterX(), send.exactCenterY());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent delivered = sent.get(sent.size() - 1);
        assertEquals("com.example.mail.REPLY", delivered.getAction());
        assertEquals(sender, delivered.getStringExtra("to"));
        assertEquals(text, RemoteInput.getResultsFromIntent(delivered).getCharSequence("reply_text").toString());
    }

    /** The popup keeps above the options sheet shown with it, neither covering the other; a tap on Send sends the reply. */
    @Test
    public void thePopupKeepsAboveItsOptionsSheet() throws Exception {
        HomeActivity activity = start();
        PendingIntent replyIntent = PendingIntent.getBroadcast(app, 0, new Intent("com.example.mail.REPLY").setPackage(MAIL),
                PendingIntent.FLAG_MUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", replyIntent)
                .addRemoteInput(new RemoteInput.Builder("reply_text").build()).build();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle("New mail").addAction(reply).build());
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(waitFor(() -> popup.getReplyGroup().getVisibility() == View.VISIBLE && popup.getRootView().getVisibility() == View.VISIBLE));
        popup.getReplyEditText().setText("On my way");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View window = activity.getWindow().getDecorView();
        Rect send = new Rect();
        Rect panel = new Rect();
        Rect sheet = new Rect();
        popup.getSendButton().getGlobalVisibleRect(send);
        popup.getPanel().getGlobalVisibleRect(panel);
        ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.getGlobalVisibleRect(sheet);
        assertTrue(panel.bottom <= sheet.top);
        tap(window, send.exactCenterX(), send.exactCenterY());
        assertEquals("", popup.getReplyEditText().getText().toString());
    }

    /** Four previews: the panel keeps to the room above its options sheet, and a drag scrolls its list to the last one. */
    @Test
    public void aPopupWithSeveralPreviewsKeepsAboveItsOptionsSheet() throws Exception {
        HomeActivity activity = start();
        for (int id = 1; id <= 4; id++) {
            Notification n = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                    .setContentTitle("Mail " + id).setContentText("Lunch at noon?").build();
            StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, id, null, 10123, 0, 0, n, Process.myUserHandle(), 0);
            shadowOf(listener).addActiveNotification(posted);
            listener.onNotificationPosted(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        ActionPopup popup = longPress(activity, "Mail");
        RecyclerView list = popup.getRecyclerView();
        assertTrue(waitFor(() -> popup.getRootView().getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Rect panel = new Rect();
        Rect sheet = new Rect();
        popup.getPanel().getGlobalVisibleRect(panel);
        ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.getGlobalVisibleRect(sheet);
        assertTrue(panel.bottom <= sheet.top && list.canScrollVertically(1));

        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        for (int y = 0; y <= 150; y += 50) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 150 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + y, action, 160, panel.bottom - 10 - y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View last = list.findViewHolderForAdapterPosition(3).itemView;
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight() && hasText(last, "Mail 4"));
    }

    /** A tap beside the popup, above its options sheet, closes both and reaches nothing beneath (the drawer's rows). */
    @Test
    public void aTapBesideThePopupClosesIt() throws Exception {
        HomeActivity activity = start();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle("New mail").build());
        ActionPopup popup = longPress(activity, "Mail");
        assertTrue(waitFor(() -> popup.getRootView().getVisibility() == View.VISIBLE));
        View window = layOut(activity);
        Rect panel = new Rect();
        popup.getPanel().getGlobalVisibleRect(panel);
        tap(window, panel.left > 0 ? 10 : 310, panel.centerY());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.getShownPopup() == null && dialogs.currentDialog() == null));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** The window laid out at 320x400. */
    private static View layOut(HomeActivity activity) {
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 400);
        return window;
    }

    private static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Mail's preview, laid out as the window lays it out, takes a tap (its content intent starts Mail) and a sideways swipe
     * (the notification is cancelled); the list keeps one swipe helper however often the popup opens.
     */
    @Test
    public void aTapOnAPreviewOpensItAndASwipeDismissesIt() throws Exception {
        HomeActivity activity = start();
        Intent mail = new Intent("com.example.mail.OPEN").setPackage(MAIL);
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle("New mail")
                .setContentIntent(PendingIntent.getActivity(app, 0, mail, PendingIntent.FLAG_IMMUTABLE)).build());
        longPress(activity, "Mail");
        activity.onBackPressed();
        RecyclerView list = longPress(activity, "Mail").getRecyclerView();
        assertEquals(1, list.getItemDecorationCount());
        View window = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 320, 470);
            return hasText(list, "New mail");
        }));
        assertTrue(list.getChildAt(0).performClick());
        assertEquals("com.example.mail.OPEN", shadowOf(app).getNextStartedActivity().getAction());

        // A swipe met by the popup's late load (its rows handed on again) is lost, as on a device: the row comes back and
        // the user swipes again.
        for (int attempt = 0; attempt < 2 && listener.getActiveNotifications().length > 0; attempt++) {
            long now = SystemClock.uptimeMillis();
            for (int x = 0; x <= 250; x += 50) {
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + x, x == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 20 + x, 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 270, 10, 0));
            waitFor(() -> listener.getActiveNotifications().length == 0);
        }
        assertEquals(0, listener.getActiveNotifications().length);
    }

    /** Mail's preview of an auto-cancel notification: a tap opens Mail and clears the notification from the device. */
    @Test
    public void aTapOnAnAutoCancelPreviewOpensItAndClearsIt() throws Exception {
        HomeActivity activity = start();
        post(new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).setContentTitle("New mail").setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent("com.example.mail.OPEN").setPackage(MAIL), PendingIntent.FLAG_IMMUTABLE)).build());
        RecyclerView list = longPress(activity, "Mail").getRecyclerView();
        assertTrue(waitFor(() -> shows(list, "New mail")));
        assertTrue(list.getChildAt(0).performClick());
        assertEquals("com.example.mail.OPEN", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, listener.getActiveNotifications().length);
    }

    /** Dots on, Mail and Maps installed, home started with both apps listed, the notification listener connected. */
    private HomeActivity start() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        TestDevice.install(app, MAIL, "Mail");
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> {
            int apps = 0;
            for (IconPackInfo item : model.slots) {
                if (item != null) {
                    apps++;
                }
            }
            return apps == 2;
        }));
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        return activity;
    }

    /** Mail posts the notification (the device holds it as active, and tells the listener). */
    private void post(Notification notification) {
        StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), 0);
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT));
        idle();
    }

    /** Opens the drawer, long-presses the app's row and returns the notification popup it shows, for that app. */
    private ActionPopup longPress(HomeActivity activity, String label) throws Exception {
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> row(activity, label) != null));
        assertTrue(row(activity, label).performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.getShownPopup() != null));
        ActionPopup popup = dialogs.getShownPopup();
        assertEquals(label, ((PagingPresenter) popup.presenter).getSource().getLabel());
        return popup;
    }

    /** Whether the laid-out list shows a row with this text. */
    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return hasText(list, text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out drawer row of the app with this label; null while the drawer doesn't list it. */
    private static View row(HomeActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        int position = 0;
        while (position < items.size()
                && (!(items.get(position) instanceof ListItem) || !label.equals(((ListItem) items.get(position)).packageInfo.getLabel()))) {
            position++;
        }
        if (position == items.size()) {
            return null;
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static boolean waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
