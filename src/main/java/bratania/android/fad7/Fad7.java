package bratania.android.fad7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import bratania.android.go.Go;

/**
 * A fragment that can be shown as an alert dialog, and that sends its results to a
 * {@link MessengerProvider}.
 */
public class Fad7 extends DialogFragment {

    public static final String EXTRA_TITLE = "fad7.TITLE";
    public static final String EXTRA_POSITIVE_BUTTON_TITLE = "fad7.POSITIVE_BUTTON_TITLE";
    public static final String EXTRA_NEGATIVE_BUTTON_TITLE = "fad7.NEGATIVE_BUTTON_TITLE";

    /**
     * The {@link Message#what} of a dialog's button result; {@link Message#arg1} is the button.
     */
    public static final int MSG_DIALOG_BUTTON = -3;

    /**
     * One logger shared by all instances.
     */
    private static final Go GO = new Go("Fad7");

    private MessengerProvider<Fad7> messengerProvider;
    private LayoutInflater alertDialogInflater;

    /**
     * Arguments always exist, so the setters and onCreateDialog never see null. setArguments works
     * only before the fragment is attached.
     */
    public Fad7() {
        setArguments(new Bundle());
    }

    public Fad7 setTitle(int resId) {
        getArguments().putInt(EXTRA_TITLE, resId);
        return this;
    }

    public Fad7 setPositiveButton(int resId) {
        getArguments().putInt(EXTRA_POSITIVE_BUTTON_TITLE, resId);
        return this;
    }

    public Fad7 setNegativeButton(int resId) {
        getArguments().putInt(EXTRA_NEGATIVE_BUTTON_TITLE, resId);
        return this;
    }

    /**
     * @return {@code true} if this fragment handled the back-press event.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Registers this fragment, a {@link MessengerProvider}, as the provider of its results'
     * messenger.
     */
    @SuppressWarnings("unchecked")
    protected void addMessengerProviderAsSelf() {
        // The cast throws ClassCastException when this fragment does not implement
        // MessengerProvider.
        messengerProvider = (MessengerProvider<Fad7>) this;
    }

    /**
     * @return {@code true} if {@code inflater} is the one handed to {@link #onCreateView} for the
     * alert dialog's view.
     */
    protected boolean isUsedForAlertDialog(LayoutInflater inflater) {
        // A null inflater is never the dialog's one, even before onCreateDialog has set the field.
        return inflater != null && inflater == alertDialogInflater;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Title and buttons appear only when their resource ids were set.
        if (args.containsKey(EXTRA_TITLE))
            builder.setTitle(args.getInt(EXTRA_TITLE));
        if (args.containsKey(EXTRA_POSITIVE_BUTTON_TITLE))
            builder.setPositiveButton(args.getInt(EXTRA_POSITIVE_BUTTON_TITLE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // arg1 is the pressed button, here DialogInterface.BUTTON_POSITIVE. obj is
                    // this fragment, so a Fad7Handler can read its target request code.
                    sendResult(Message.obtain(null, MSG_DIALOG_BUTTON, which, 0, Fad7.this));
                }
            });
        if (args.containsKey(EXTRA_NEGATIVE_BUTTON_TITLE))
            builder.setNegativeButton(args.getInt(EXTRA_NEGATIVE_BUTTON_TITLE), null);

        // A separate clone, so isUsedForAlertDialog can tell it apart by identity from the
        // inflater used when this fragment is shown inline.
        alertDialogInflater = LayoutInflater.from(builder.getContext()).cloneInContext(builder.getContext());
        // The container is null. A subclass that returns no view leaves the dialog with only its
        // title and buttons.
        final View view = onCreateView(alertDialogInflater, null, savedInstanceState);
        if (view != null)
            builder.setView(view);
        return builder.create();
    }

    private void sendResult(Message msg) {
        // With no provider, or a null messenger, the result is dropped silently.
        final Messenger messenger = messengerProvider != null ? messengerProvider.getMessenger(this) : null;
        if (messenger == null)
            return;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            GO.e(e);
        }
    }
}
