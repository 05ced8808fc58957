/*
 * Shows a growing list of past orders, either the user's own or a friend's, chosen once by the
 * "forFriend" argument. onCreate reads that flag and creates the list, which onCreateView then
 * hands to the adapter, so onCreate has to run first. Loads start with index 0 when the view is
 * built or the list is pulled to refresh, and from a later index when the adapter reports that its
 * last row was scrolled to. Each reply appends orders that are not yet listed, refreshes the
 * adapter and switches the progress bar, refresh spinner and empty view through the binding made
 * in onCreateView.
 */
package com.dalrevik.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevik.R;
import com.dalrevik.adapters.AdapterOrderHistory;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.apimodels.OrdersHistory;
import com.dalrevik.databinding.FragmentOrdersBinding;
import com.dalrevik.models.Address;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrders extends Fragment implements AdapterOrderHistory.ItemOrderViewClickListener, AdapterOrderHistory.OnLastOrderScrolled
{
	private FragmentOrdersBinding mBinding;
	private View rootView;
	private AdapterOrderHistory mAdapterOrder;
	private List<OrderHistory> list;
	private boolean isForFriend;
	/**
	 * Index of the last page of own orders whose reply has arrived; a request goes out only for a
	 * greater index or for 0.
	 */
	private int myLastOrderLoadedIndex = 0;
	/**
	 * Same as the own-orders index, but for the friend list, so the two sources page
	 * independently.
	 */
	private int friendLastOrderLoadedIndex = 0;
	private static final String TAG = "FragmentOrders";

	/**
	 * Loads the friend's or the user's own orders.
	 *
	 * @param lastIndex if == 0 then load from the start,
	 *                  else load from this index if it was not loaded yet
	 */

	private void loadData(int lastIndex)
	{
		if (isForFriend) {
			loadFriendOrders(lastIndex);
		} else {
			loadMyOrders(lastIndex);
		}
	}


	/**
	 * The framework re-creates fragments through this constructor and restores the saved
	 * arguments, which is where onCreate reads the flag.
	 */
	public FragmentOrders() {
	}

	public FragmentOrders(boolean forFriend) {
		Bundle args = new Bundle();
		args.putBoolean("forFriend", forFriend);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The flag lives in the arguments bundle rather than a field set by the constructor, so it
		// survives re-creation.
		isForFriend = requireArguments().getBoolean("forFriend");
		list = new ArrayList<>();
	}


	private void loadMyOrders(int index)
	{
		// Example: with 20 stored, a scroll report of 20 is skipped, 40 is sent, and 0 is always
		// sent. The index is stored only when the reply arrives, so repeated reports before then
		// each send a request.
		if (myLastOrderLoadedIndex < index || index == 0) {
			ApiManager.getInstance().getMyOrders(index, new ApiCallbacks() {
				@Override
				public void ordersLoaded(OrdersHistory ordersHistory) {
					myLastOrderLoadedIndex = index;
					// update the end result (no matter what)
					mBinding.progressBar.setVisibility(View.GONE);
					// Progress bar and refresh spinner are cleared before any branch, so they stop
					// on a null reply and on an empty page alike.
					mBinding.swipeRefreshLayout.setRefreshing(false);
					if (ordersHistory == null) {
						if (getActivity() != null) Toast.makeText(getActivity(), R.string.errorEmptyOrdersHistory, Toast.LENGTH_LONG).show();
					}
					else if (ordersHistory.getData() != null) {
						if (ordersHistory.getData().size() > 0) {
							for (OrderHistory orderHistory : ordersHistory.getData()) {
								try {
									// Waypoints longer than 5 characters are parsed as a JSON
									// array of Address; shorter strings give an empty list.
									if(orderHistory.getWaypoints().length() > 5) {
										String wayPoints = orderHistory.getWaypoints();
										ArrayList<Address> waypointsArray = new Gson()
												.fromJson(wayPoints, new TypeToken<ArrayList<Address>>() {
												}.getType());
										orderHistory.setWaypointsArray(waypointsArray);
									}
									else {
										orderHistory.setWaypointsArray(new ArrayList<Address>());
									}
								} catch (Exception e){
									e.printStackTrace();
									orderHistory.setWaypointsArray(new ArrayList<Address>());
								}
								// Duplicates are skipped by OrderHistory.equals; the list is never
								// cleared, so a refresh with index 0 only adds orders not already
								// present.
								if (!list.contains(orderHistory)) list.add(orderHistory);
							}
							mAdapterOrder.notifyDataSetChanged();
							mBinding.emptyView.setVisibility(View.GONE);
						}
						else {
							// The empty view shows only when a reply has data but no orders and
							// none are listed. A null reply shows a toast instead.
							if (list.isEmpty()) mBinding.emptyView.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
	}

	/**
	 * Same flow as loadMyOrders for the friend's orders, but the orders are added without parsing
	 * their waypoints.
	 */
	private void loadFriendOrders(int lastIndex)
	{
		if (friendLastOrderLoadedIndex < lastIndex || lastIndex == 0) {
			ApiManager.getInstance().getFriendOrders(lastIndex, new ApiCallbacks() {
				@Override
				public void ordersLoaded(OrdersHistory ordersHistory) {
					friendLastOrderLoadedIndex = lastIndex;
					// update the end result (no matter what)
					mBinding.progressBar.setVisibility(View.GONE);
					mBinding.swipeRefreshLayout.setRefreshing(false);
					if (ordersHistory == null) {
						if (getActivity() != null) Toast.makeText(getActivity(), R.string.errorEmptyOrdersHistory, Toast.LENGTH_LONG).show();
					} else if (ordersHistory.getData() != null) {
						if (ordersHistory.getData().size() > 0) {
							for (OrderHistory orderHistory : ordersHistory.getData()) {
								if (!list.contains(orderHistory)) list.add(orderHistory);
							}
							mAdapterOrder.notifyDataSetChanged();
							mBinding.emptyView.setVisibility(View.GONE);
						}
						else {
							if (list.isEmpty()) mBinding.emptyView.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
		rootView = mBinding.getRoot();

		mBinding.recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter gets the same list instance the load callbacks append to, and this fragment
		// serves as both its row-click and last-row-scrolled listener.
		mAdapterOrder = new AdapterOrderHistory(list, getActivity(), this, this, isForFriend);
		mBinding.recycleview.setAdapter(mAdapterOrder);
		mBinding.recycleview.setItemAnimator(new DefaultItemAnimator());

		// Index 0 always passes the guard in both load methods, whatever was loaded before.
		loadData(0); // 0 will ensure the default load

		mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				loadData(0);
			}
		});

		mBinding.btnNewOrder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The new-order button closes the hosting activity.
				getActivity().finish();
			}
		});

		return rootView;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	/**
	 * The adapter supplies the index to continue from; the load guard drops indexes no greater
	 * than the last one loaded.
	 */
	@Override
	public void onLastOrderScrolled(int lastIndex)
	{
		loadData(lastIndex);
	}

	@Override
	public void itemOrderViewClickListener(int position)
	{

	}
}
