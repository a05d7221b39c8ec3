package app.table;

/**
 * Told the result of a completed task; this one ignores it.
 */
class CompletionListener {
  void onComplete(Object result) {
  }
}
