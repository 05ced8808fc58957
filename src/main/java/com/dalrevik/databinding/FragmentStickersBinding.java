/*
 * Gives typed access to the sticker list and the empty-state text of the fragment_stickers layout.
 * The binding is created either by inflating the layout or by attaching to a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts, which hand R.layout.fragment_stickers to ViewDataBinding's
 * inflate or bind routines. A subclass supplies both views through the protected constructor, list
 * first, then text.
 */
package com.dalrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;

public abstract class FragmentStickersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listStickers;

  @NonNull
  public final TextView textEmpty;

  protected FragmentStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listStickers, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listStickers = listStickers;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, R.layout.fragment_stickers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view with no parent, since root is null and attachToRoot is false; the caller
    // attaches binding.getRoot() itself.
    return ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, R.layout.fragment_stickers, null, false, component);
  }

  public static FragmentStickersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_stickers.
    return (FragmentStickersBinding)bind(component, view, R.layout.fragment_stickers);
  }
}
