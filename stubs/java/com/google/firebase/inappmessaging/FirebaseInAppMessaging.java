package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging, which is not served: the one switch the app sets. It
 * shows no campaigns at all, so there is nothing to suppress.
 */
public final class FirebaseInAppMessaging {
  private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

  public static FirebaseInAppMessaging getInstance() {
    return INSTANCE;
  }

  public void setMessagesSuppressed(Boolean suppressed) {
  }
}
