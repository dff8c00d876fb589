package listener;

/**
 * Marker for the listener a dialog hands its button clicks to (PayWayDialog takes a
 * VipCallbackHolder through it).
 */
public interface OnDialogBtnClickListener {
}
