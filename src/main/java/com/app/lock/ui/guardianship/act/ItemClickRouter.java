package com.app.lock.ui.guardianship.act;

import app.recycler.click.BaseItemDelegate;

import app.recycler.click.OnItemClickListener;

import adapter.WorkingModeItem;

import android.view.View;

import com.app.lock.ui.home.dialog.WorkingModeDialog;

/**
 * One listener class serves three item clicks. Type 0 and 1 require target to be a MsgActivity,
 * and any other type requires the dialog's WorkingModeItem; a mismatched target throws ClassCastException.
 */
public final class ItemClickRouter implements OnItemClickListener {
   public final int type;
   public final Object target;

   public ItemClickRouter(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onItemClick(BaseItemDelegate itemDelegate, View v, int position) {
      switch (this.type) {
         case 0:
            MsgActivity.onRejectItemClick((MsgActivity)this.target, itemDelegate, v, position);
            break;
         case 1:
            MsgActivity.onAgreeItemClick((MsgActivity)this.target, itemDelegate, v, position);
            break;
         default:
            WorkingModeDialog.onDeleteItemClick((WorkingModeItem)this.target, itemDelegate, v, position);
            break;
      }
   }
}
