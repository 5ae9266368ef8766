package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for firebase-iid's FirebaseInstanceId (served, but its class is left out of the build,
 * see the pom): the real one gets the push token from Google Play services and Google's servers,
 * which this host has not. The members the app calls; the token is made here, once a process, as
 * the real one keeps one token an installation.
 */
public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
  private final String token = id + ":APA91b" + UUID.randomUUID().toString().replace("-", "");

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    // Already done and never failing; the real call can fail.
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return id;
      }

      @Override
      public String getToken() {
        return token;
      }
    });
  }
}
