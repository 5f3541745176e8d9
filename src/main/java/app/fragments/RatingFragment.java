/*
 * Asks the user to rate the app with a RatingBar and acts on the answer when a dialog button is
 * pressed. A rating of 4 stars or more opens the Play Store link; anything lower starts an email
 * to support. onCreate registers the fragment as its own messenger provider and fills in the
 * default title and button labels. The handler in fad7Messenger reads the rating bar that
 * onCreateView finds.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import app.App;
import app.R;
import app.utils.Constants;

import bratania.android.fad7.Fad7;
import bratania.android.fad7.Fad7Handler;
import bratania.android.fad7.MessengerProvider;
import bratania.android.fad7.utils.Views;
import bratania.android.go.Go;
import bratania.android.res.intents.EmailBuilder;

/**
 * Simple fragment to request for a rating for our app.
 */
public final class RatingFragment extends BaseFragment implements MessengerProvider<Fad7> {

  // UI
  private RatingBar ratingBar;

  // DATA
  private final Go go = App.newGo("RatingFragment");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registers this fragment as the provider, so getMessenger below hands fad7Messenger to the
    // Fad7 dialog.
    addMessengerProviderAsSelf();

    // Defaults are set only when the arguments lack a key, so titles supplied by the caller are
    // kept.
    if (!getArguments().containsKey(EXTRA_TITLE))
      setTitle(R.string.text__rate_us);
    if (!getArguments().containsKey(EXTRA_POSITIVE_BUTTON_TITLE))
      setPositiveButton(android.R.string.ok);
    if (!getArguments().containsKey(EXTRA_NEGATIVE_BUTTON_TITLE))
      setNegativeButton(android.R.string.cancel);
  }// onCreate()

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When shown as a dialog, the view is built only for the alert dialog's inflater; other calls
    // return null, and ratingBar stays unset until that inflation.
    if (getShowsDialog() && !isUsedForAlertDialog(inflater))
      return null;

    final View ret = inflater.inflate(R.layout.fragment__rating, container, false);
    ratingBar = Views.findById(ret, R.id.rating_bar);
    return ret;
  }// onCreateView()

  //////////////////
  // MESSENGER PROVIDER //
  //////////////////

  @Override
  public Messenger getMessenger(Fad7 fad7) {
    return fad7Messenger;
  }// getMessenger()

  //////////////
  // MESSENGER //
  //////////////

  private final Messenger fad7Messenger = new Messenger(
      new Fad7Handler() {
        @Override
        public void handleMessage(Fad7 fad7, int requestCode, Message msg) {
          super.handleMessage(fad7, requestCode, msg);
          // The switch handles only MSG_DIALOG_BUTTON and does not check which button was pressed,
          // so any button press routes by rating.
          switch (msg.what) {
            // Dialog button result
            case MSG_DIALOG_BUTTON:
              // Threshold is inclusive: 4.0 and 4.5 go to the store, while 3.5 goes to email.
              if (ratingBar.getRating() >= 4f) {
                // we need to show store rating
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.URL_GOOGLE_PLAY_STORE_APP)));
                } catch (final ActivityNotFoundException e) {
                  go.e(e);
                }
              } else {
                new EmailBuilder(getContext())
                    .addRecipients(getString(R.string.s__support_email))
                    .setSubject(getString(R.string.app_name))
                    .start();
              }// if...else
              // Runs after both branches, so the dialog closes whatever the rating.
              dismiss();
              break;
          }// switch
        }// handleMessage()
      }.setHost(this));
  // MESSENGER //
}// RatingFragment
