/*
 * Builds an overlay dialog inside the activity's own content view, not in a separate window. The
 * constructor copies options from a Builder, inflates a detached base container, fills it through
 * the holder, and wires outside-touch and optional scroll handling. show attaches the container
 * and plays the in animation. dismiss plays the out animation and then removes the container. The
 * dismissing flag stops overlapping dismiss calls from restarting the animation.
 */
package com.orhanobut.dialogplus;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class DialogPlus {

  /**
   * Equals View.NO_ID, the id of a view that was never given one, so such views get no click
   * listener.
   */
  private static final int NONE = -1;

  private final Holder holder;
  private final OnItemClickListener itemListener;
  private final OnDialogClickListener clickListener;
  private final OnDismissListener dismissListener;
  private final OnCancelListener cancelListener;
  private final OnBackPressListener backListener;
  private final boolean dismissable;
  private final ViewGroup contentParent;
  private final ViewGroup baseContainer;
  private final ViewGroup contentContainer;
  private final Animation outAnimation;
  private final Animation inAnimation;
  /**
   * True from the start of the out animation until the posted removal runs; guards dismiss against
   * reentry.
   */
  private boolean dismissing;


  DialogPlus(Builder builder) {
    LayoutInflater inflater = LayoutInflater.from(builder.getContext());
    // The builder's context must be an Activity, because the dialog attaches to its window's
    // content view; any other context fails this cast.
    Activity activity = (Activity) builder.getContext();

    holder = builder.getHolder();
    itemListener = builder.getItemListener();
    clickListener = builder.getClickListener();
    dismissListener = builder.getDismissListener();
    cancelListener = builder.getCancelListener();
    backListener = builder.getBackListener();
    dismissable = builder.isDismissable();
    contentParent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

    // Inflated with attachToRoot false, so it gets layout params for the content parent but is
    // only added there by show.
    baseContainer = (ViewGroup) inflater.inflate(R.layout.base_container, contentParent, false);
    baseContainer.setLayoutParams(builder.getBaseLayoutParams());
    baseContainer.findViewById(R.id.dialogplus_outmost_container)
        .setBackgroundResource(builder.getBackgroundResource());
    contentContainer = (ViewGroup) baseContainer.findViewById(R.id.dialogplus_content_container);
    contentContainer.setLayoutParams(builder.getContentLayoutParams());

    outAnimation = builder.getOutAnimation();
    inAnimation = builder.getInAnimation();

    // Must run before attachScrollListener, which reads the holder's content view created during
    // this inflation.
    addContentView(inflater, builder.getHeader(), builder.getFooter(), builder.getAdapter(),
        builder.getPadding(), builder.getMargin());

    setupOutsideTouch();

    if (builder.isScrollable()) {
      attachScrollListener(activity, builder.getMaxHeight(), builder.getContentLayoutParams().gravity);
    }
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  public void show() {
    // Adding the same container twice would throw, since a view can have only one parent.
    if (isShowing()) return;
    showContent(baseContainer);
  }

  public boolean isShowing() {
    // Showing means the outmost container is still in the content parent's tree, so this stays
    // true until dismiss's posted removal has run.
    return contentParent.findViewById(R.id.dialogplus_outmost_container) != null;
  }

  public void dismiss() {
    if (dismissing) return;
    outAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        // Removal is posted rather than done inside the animation callback, so the tree changes on
        // a later message-loop turn; the flag is cleared and the listener told only then.
        contentParent.post(new Runnable() {
          @Override public void run() {
            contentParent.removeView(baseContainer);
            dismissing = false;

            if (dismissListener != null) {
              dismissListener.onDismiss(DialogPlus.this);
            }
          }
        });
      }
    });
    contentContainer.startAnimation(outAnimation);
    dismissing = true;
  }

  public View findViewById(int id) {
    return contentContainer.findViewById(id);
  }

  public View getHeaderView() {
    return holder.getHeaderView();
  }

  public View getFooterView() {
    return holder.getFooterView();
  }

  public View getContentView() {
    return holder.getContentView();
  }

  private void attachScrollListener(Activity activity, int maxHeight, int gravity) {
    View view;
    // Usable height is the display height minus the status bar. With maxHeight 0 the content gets
    // two fifths of it: a 1920 display with a 60 status bar gives 1860, and 2 * 1860 / 5 = 744.
    int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight()
        - ScreenUtils.getStatusBarHeight(activity);
    int contentHeight = maxHeight == 0 ? 2 * screenHeight / 5 : maxHeight;
    view = holder.getContentView();
    if (view instanceof AbsListView) {
      view.setOnTouchListener(ScrollTouchListener.create(activity, (AbsListView) view,
          contentContainer, gravity, screenHeight, contentHeight));
    }
  }

  private void addContentView(LayoutInflater inflater, View header, View footer,
      BaseAdapter adapter, int[] padding, int[] margin) {
    View view = inflateContent(inflater, header, footer, adapter);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Both arrays need at least four entries, read as left, top, right, bottom; margins go on the
    // inflated wrapper and padding on the holder's content view.
    params.setMargins(margin[0], margin[1], margin[2], margin[3]);

    view.setLayoutParams(params);
    getContentView().setPadding(padding[0], padding[1], padding[2], padding[3]);

    contentContainer.addView(view);
  }

  private void setupOutsideTouch() {
    if (!dismissable) {
      return;
    }
    View outmostView = baseContainer.findViewById(R.id.dialogplus_outmost_container);
    outmostView.setOnTouchListener(outsideTouchListener);
  }

  private View inflateContent(LayoutInflater inflater, View header, View footer,
      BaseAdapter adapter) {
    View view = holder.inflate(inflater, baseContainer);
    // Only a scroll-view holder gets listeners on its own inflated tree; other holders get them
    // only on header and footer, and list rows report through the item listener below.
    if (holder instanceof ScrollViewHolder) {
      setClickListeners(view);
    }
    setClickListeners(header);
    holder.setHeader(header);
    setClickListeners(footer);
    holder.setFooter(footer);

    if (adapter != null && holder instanceof ListHolder) {
      ListHolder listHolder = (ListHolder) holder;
      listHolder.setAdapter(adapter);
      listHolder.setOnItemClickListener(new ListItemClickListener() {
        @Override public void onItemClick(Object item, View view, int position) {
          if (itemListener == null) return;
          itemListener.onItemClick(DialogPlus.this, item, view, position);
        }
      });
    }

    return view;
  }

  private void setClickListeners(View root) {
    if (root == null) return;

    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      int childCount = group.getChildCount();
      // Visits children last to first, depth first, and wires each group after its children, so
      // every descendant with an id becomes clickable.
      for (int i = childCount - 1; i >= 0; i--) {
        setClickListeners(group.getChildAt(i));
      }
    }
    setClickListener(root);
  }

  /**
   * The only views that has click listeners are the one that has ids,
   * except AdapterView (ListView and GridView)
   */
  private void setClickListener(View view) {
    if (view.getId() == NONE) {
      return;
    }
    // AdapterView throws if given an OnClickListener, so lists and grids are left to item-click
    // handling.
    if (view instanceof AdapterView) {
      return;
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (clickListener == null) return;
        clickListener.onClick(DialogPlus.this, v);
      }
    });
  }

  private void showContent(View outmostView) {
    contentParent.addView(outmostView);
    contentContainer.startAnimation(inAnimation);
    contentContainer.requestFocus();

    holder.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of back is handled, and it is consumed even when not dismissable. The
        // back listener is told first, then cancel runs if dismissable.
        if (event.getAction() != KeyEvent.ACTION_UP) {
          return false;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
          return false;
        }
        if (backListener != null) {
          backListener.onBackPressed(DialogPlus.this);
        }
        if (dismissable) {
          cancel(DialogPlus.this);
        }
        return true;
      }
    });
  }

  /**
   * On touch listener for outside of the dialog.
   * Attached only when the dialog is dismissable.
   */
  private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
    @Override public boolean onTouch(View v, MotionEvent event) {
      // Acts on touch-down only; returning false leaves the event unconsumed.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        if (cancelListener != null) {
          cancelListener.onCancel(DialogPlus.this);
        }
        dismiss();
      }
      return false;
    }
  };

  /**
   * Notifies the cancel listener and dismisses the dialog.
   */
  public void cancel(DialogPlus dialogPlus) {
    if (cancelListener != null) {
      cancelListener.onCancel(this);
    }
    dismiss();
  }
}
