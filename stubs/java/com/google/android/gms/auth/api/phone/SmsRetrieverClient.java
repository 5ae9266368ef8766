package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the SMS Retriever client of play-services-auth-api-phone (see SmsRetriever):
 * starting the retriever succeeds at once and nothing is ever retrieved.
 */
public class SmsRetrieverClient {

  public Task<Void> startSmsRetriever() {
    return Tasks.forResult(null);
  }
}
