package app.launcher;

import android.view.View;

public final class ViewAttachFunction extends dXoQYal3c2yPcvJ5 implements PdbPCCjV40mGex3 {
    public static final ViewAttachFunction INSTANCE = new ViewAttachFunction();

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object view, Object sink) {
        View view2 = (View) view;
        cmvk1UNNgAFlXQaw8XZRX sink2 = (cmvk1UNNgAFlXQaw8XZRX) sink;
        sink2.vsR42pFM4hcyhyMQXw6Cbo.mfDX58L5w4DraKMLOBFt7a(view2);
        return puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
    }
    public ViewAttachFunction() {
        super(2);
    }
}
