/*
 * Supplies the time windows for TOTP codes and the countdown numbers the screen shows, using the
 * verification method's period or 30 seconds by default.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import lombok.Getter;
import me.id.mobile.model.mfa.TotpVerificationMethod;

import org.jboss.aerogear.security.otp.api.Clock;

public class TotpClock extends Clock {
    private static final int DEFAULT_INTERVAL = 30;

    @Getter
    private final int interval;

    public TotpClock() {
        this(DEFAULT_INTERVAL);
    }

    public TotpClock(final int interval) {
        super(interval);
        this.interval = interval;
    }

    public static TotpClock getClock(@NonNull TotpVerificationMethod totpVerificationMethod) {
        // A method with no period gets the 30-second default.
        return totpVerificationMethod.getPeriod().<TotpClock>map(TotpClock::new).orElse(new TotpClock());
    }


    private long getCurrentTimeSeconds() {
        return getCurrentTimeMilli() / 1000;
    }

    private long getCurrentTimeMilli() {
        Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis();
    }

    public long getElapsedIntervalTime() {
        // Whole seconds into the current window, from 0 to interval minus 1: at 95 s past the
        // epoch with a 30 s interval this is 5.
        return  getCurrentTimeSeconds() % interval;
    }

    public float getIntervalProgress() {
        float elapsedIntervalTimeInMillis = getCurrentTimeMilli() % (interval * 1000) ;
        // Percent of the window already gone, from 0 to under 100: 15000 ms into a 30 s window
        // gives 15000 / 300 = 50.
        return elapsedIntervalTimeInMillis / (interval * 10);
    }
}
