/*
 * Collects recipients and a subject through chained setters; start() then puts them on an
 * ACTION_SENDTO intent with a bare mailto: URI and launches it from the given context.
 */
package bratania.android.res.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bratania.android.underdogs.NonNull;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds and starts an intent to write an e-mail.
 */
public class EmailBuilder {

    private final Context context;
    private final ArrayList<String> recipients = new ArrayList<>();
    private String subject;

    public EmailBuilder(@NonNull Context context) {
        this.context = context;
    }

    public EmailBuilder addRecipients(String... recipients) {
        // Appends in order and keeps duplicates, so repeated calls add up.
        Collections.addAll(this.recipients, recipients);
        return this;
    }

    public EmailBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Starts an {@link Intent#ACTION_SENDTO} intent to a {@code mailto:} address.
     */
    public void start() {
        // The recipients are copied into a new String array here, so later addRecipients calls do
        // not change an intent that has already been started.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients.toArray(new String[0]))
                .putExtra(Intent.EXTRA_SUBJECT, subject));
    }
}
