package me.id.mobile.ui.consent.details;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.Consent;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Puts the consent argument for ConsentDetailsFragment into a Bundle with Parceler bundling. Each
 * value gets a marker key so injectArguments can tell it was set.
 */
public final class ConsentDetailsFragmentBuilder {

  private final Bundle mArguments = new Bundle();
  private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public ConsentDetailsFragmentBuilder(@NonNull Consent consent) {
    // The marker must be written together with the value, because injectArguments checks this key
    // and not "consent" itself.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.consent", true);
    bundler.put("consent", consent, mArguments);
  }

  /**
  * Static factory method for creating new instances of {@link ConsentDetailsFragment} 
  */
  @NonNull
  public static ConsentDetailsFragment newConsentDetailsFragment(@NonNull Consent consent) {
    return new ConsentDetailsFragmentBuilder(consent).build();
  }

  public ConsentDetailsFragmentBuilder authorizationEvent(
      @NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Injects the Arguments set in this Builder to the given Fragment
   * This will throw an unchecked Exception (IllegalStateException) if required arguments are not set 
   * (which is the case if the annotated setters and getters in the given Fragment are not in sync with this builder! Always be carefull)
   */
  public final static void injectArguments(@NonNull me.id.mobile.ui.consent.details.ConsentDetailsFragment f) {
    Bundle args = f.getArguments();

    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // This argument is optional and is read only when its marker flag is true.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = (U2fAuthorizationEvent)(bundler.get("authorizationEvent", args));
    } 
    // Consent is required: a missing marker throws instead of leaving the field null.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.consent")) {
      throw new IllegalStateException("required argument consent is not set");
    } 
      f.consent = (Consent)(bundler.get("consent", args));
  }

  @NonNull
  public ConsentDetailsFragment build() {
    ConsentDetailsFragment f = new ConsentDetailsFragment();
    // The builder's own Bundle is passed as is, with no copy made here.
    f.setArguments(mArguments);
    return f;
  }

  /**
  * Build an existing Fragment with the arguments from the builder 
  */
  @NonNull
  public <F extends ConsentDetailsFragment> F build(@NonNull F f) {
    f.setArguments(mArguments);
    return f;
  }

}
