package lib.page.core;

import android.view.View;

/**
 * Click listener of the data-binding layouts: hands each click on to the binding with the id of
 * the view's listener, so the binding can call its variable.
 */
public final class ClickCallback implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickCallback(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    // One listener can back many callbacks; mSourceId is what tells the clicked views apart.
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
