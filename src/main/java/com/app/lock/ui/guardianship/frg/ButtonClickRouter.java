/*
 * One click listener forwards to one of three GuardianshipFragment static handlers, chosen by
 * action: 0 goes to messages, 1 to switching user, and any other value to association.
 */
package com.app.lock.ui.guardianship.frg;

import android.view.View;

public final class ButtonClickRouter implements View.OnClickListener {
   public final int action;
   public final GuardianshipFragment fragment;

   /**
    * Takes the fragment first and the action second, the reverse of the field order.
    */
   public ButtonClickRouter(GuardianshipFragment guardianshipFragment, int action) {
      this.action = action;
      this.fragment = guardianshipFragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            GuardianshipFragment.onMsgClick(this.fragment, view);
            break;
         case 1:
            GuardianshipFragment.onSwitchUserClick(this.fragment, view);
            break;
         default:
            GuardianshipFragment.onAssociationClick(this.fragment, view);
            break;
      }
   }
}
