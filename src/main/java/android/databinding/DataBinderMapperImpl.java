/*
 * Maps layout ids to their data-binding classes and back. getDataBinder switches on the layout id,
 * checks that the inflated root view's tag equals the expected "layout/<name>_0" string, and
 * constructs the matching binding. getLayoutId performs the reverse step, turning such a tag
 * string into a layout id through a static map, and convertBrIdToString turns the binding-variable
 * ids 0 to 3 into their names. Both lookup tables are static nested classes, filled once in static
 * initializers and shared by all instances.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityImpressionBinding;
import com.dorvanex.app.databinding.ActivityInviteBinding;
import com.dorvanex.app.databinding.ActivityLoginBinding;
import com.dorvanex.app.databinding.ActivityMainBinding;
import com.dorvanex.app.databinding.ActivityRedeemBinding;
import com.dorvanex.app.databinding.ActivityTimerBinding;
import com.dorvanex.app.databinding.ActivityWalletBinding;
import com.dorvanex.app.databinding.AdapterNotificationBinding;
import com.dorvanex.app.databinding.FragmentHomeBinding;
import com.dorvanex.app.databinding.FragmentNotificationBinding;
import com.dorvanex.app.databinding.FragmentTaskBinding;
import com.dorvanex.app.databinding.RedeemAdapterBinding;
import com.dorvanex.app.databinding.RedeemListBinding;
import com.dorvanex.app.databinding.TransactionAdapterBinding;
import com.dorvanex.app.databinding.TransactionListBinding;

import java.util.HashMap;

/**
 * Holds no instance state, so one instance can serve every lookup; unknown ids fall through to
 * null rather than throwing.
 */
@SuppressWarnings("unchecked")
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case repeats the same three outcomes: a null tag throws RuntimeException, the exact
    // "_0" tag returns a new binding over the view, and any other tag throws
    // IllegalArgumentException naming the received value.
    switch(layoutId) {
      case  R.layout.activity_impression: {
        // The tag is read once per case and reused for both the null check and the comparison.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the variant-0 tag is accepted, so a root tagged "layout/activity_impression_1", for
        // example, is rejected even though the layout id matches.
        if("layout/activity_impression_0".equals(tag)) {
          return new ActivityImpressionBinding(bindingComponent, view);
        }
        // Concatenating the tag calls its toString, so the message shows whatever object was
        // stored, not only strings.
        throw new IllegalArgumentException("The tag for activity_impression is invalid. Received: " + tag);
      }
      case  R.layout.activity_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_redeem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_redeem_0".equals(tag)) {
          return new ActivityRedeemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
      }
      case  R.layout.activity_timer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_timer_0".equals(tag)) {
          return new ActivityTimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
      }
      case  R.layout.activity_wallet: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  R.layout.adapter_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_notification_0".equals(tag)) {
          return new AdapterNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
      }
      // The layout name and class name differ here: adapter_redeem builds RedeemAdapterBinding, so
      // renaming either side must keep this pairing.
      case  R.layout.adapter_redeem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_redeem_0".equals(tag)) {
          return new RedeemAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_redeem is invalid. Received: " + tag);
      }
      case  R.layout.adapter_transaction: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_transaction_0".equals(tag)) {
          return new TransactionAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_transaction is invalid. Received: " + tag);
      }
      case  R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  R.layout.fragment_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // fragment_redeem_list maps to RedeemListBinding, not a Fragment-prefixed class, while the
      // tag string still follows the layout name.
      case  R.layout.fragment_redeem_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_redeem_list_0".equals(tag)) {
          return new RedeemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      // Likewise fragment_transaction_list yields TransactionListBinding.
      case  R.layout.fragment_transaction_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_transaction_list_0".equals(tag)) {
          return new TransactionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
      }
    }
    // Reached for any layout id without a case above; callers receive null instead of an
    // exception.
    return null;
  }

  /**
   * The multi-root overload handles no layout: it returns null for every id, so only the
   * single-root layouts listed in the switch above can be bound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 directly, and 0 is also the result for any unknown tag, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // For example "layout/activity_main_0" yields R.layout.activity_main, the same id whose switch
    // case accepts that tag, so the two directions stay consistent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, hence the explicit null check
    // before returning the int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3; id 2, for instance, gives "redeem".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Index 0 is "_all" and the rest are binding variable names; the initial capacity of 4 matches
   * the four entries.
   */
  private static class InnerBrLookup {
    static SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "notification");
      sKeys.put(2, "redeem");
      sKeys.put(3, "transaction");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Fifteen tag-to-id entries, one per switch case; HashMap rounds the requested capacity of 17
     * up to 32, so the table never resizes at its default 0.75 load factor.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Entries must stay paired with the switch cases: a layout added there but not here would
      // still bind, yet getLayoutId would report 0 for its tag.
      sKeys.put("layout/activity_timer_0", com.dorvanex.app.R.layout.activity_timer);
      sKeys.put("layout/fragment_notification_0", com.dorvanex.app.R.layout.fragment_notification);
      sKeys.put("layout/activity_redeem_0", com.dorvanex.app.R.layout.activity_redeem);
      sKeys.put("layout/adapter_transaction_0", com.dorvanex.app.R.layout.adapter_transaction);
      sKeys.put("layout/fragment_home_0", com.dorvanex.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_task_0", com.dorvanex.app.R.layout.fragment_task);
      sKeys.put("layout/activity_impression_0", com.dorvanex.app.R.layout.activity_impression);
      sKeys.put("layout/adapter_redeem_0", com.dorvanex.app.R.layout.adapter_redeem);
      sKeys.put("layout/activity_wallet_0", com.dorvanex.app.R.layout.activity_wallet);
      sKeys.put("layout/activity_login_0", com.dorvanex.app.R.layout.activity_login);
      sKeys.put("layout/activity_invite_0", com.dorvanex.app.R.layout.activity_invite);
      sKeys.put("layout/activity_main_0", com.dorvanex.app.R.layout.activity_main);
      sKeys.put("layout/adapter_notification_0", com.dorvanex.app.R.layout.adapter_notification);
      sKeys.put("layout/fragment_redeem_list_0", com.dorvanex.app.R.layout.fragment_redeem_list);
      sKeys.put("layout/fragment_transaction_list_0", com.dorvanex.app.R.layout.fragment_transaction_list);
    }
  }
}
