/*
 * Hosts three tabbed screens in one container and switches between them with fragment transactions
 * while recoloring the bottom tab bar. A tab's fragment is created the first time it is selected
 * and is afterwards only hidden or shown, so its state survives tab switches. Fields cache the
 * fragments and are rebound by tag when empty. Login events refresh whichever fragments already
 * exist, and the back key sends the user to the home screen instead of closing this activity.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tordetra.R;
import com.tordetra.cache.OnUserLoginListener;
import com.tordetra.ui.fragment.MainFragment;
import com.tordetra.ui.fragment.MessageFragment;
import com.tordetra.ui.fragment.MineFragment;

public class MainActivity extends BaseActivity implements OnUserLoginListener
{
	private ImageView homeTabIcon;
	private ImageView messageTabIcon;
	private ImageView mineTabIcon;
	private TextView homeTabText;
	private TextView messageTabText;
	private TextView mineTabText;
	
	private MainFragment homeFragment;
	private MessageFragment messageFragment;
	private MineFragment mineFragment;
	private FragmentManager fragmentManager;
	
	/**
	 * Index 0, 1 or 2 picks the tab; any other value hides every fragment and leaves all tabs
	 * gray.
	 */
	private void showFragment(int index)
	{
		if(fragmentManager == null)
			fragmentManager = getSupportFragmentManager();
		// When the fields are empty but the manager already holds fragments under these tags, as
		// after the activity is recreated, they are reused here rather than added a second time.
		if(homeFragment == null)
			homeFragment = (MainFragment)fragmentManager.findFragmentByTag("MainFragment");
		if(messageFragment == null)
			messageFragment = (MessageFragment)fragmentManager.findFragmentByTag("MessageFragment");
		if(mineFragment == null)
			mineFragment = (MineFragment)fragmentManager.findFragmentByTag("MineFragment");
		
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Every cached fragment is hidden first in the same transaction, so only the chosen one
		// ends up visible; a fragment created below was not cached yet when this ran, so it stays
		// shown.
		hideFragments(fragmentTransaction);
		updateTabs(index);
		
		switch(index)
		{
		case 0:
			if(homeFragment == null)
			{
				homeFragment = new MainFragment();
				// This tag must match the one looked up above, or a recreated activity would add a
				// duplicate.
				fragmentTransaction.add(R.id.main_fragment_container, homeFragment, "MainFragment");
			}
			else
				fragmentTransaction.show(homeFragment);
			break;
		
		case 1:
			if(messageFragment == null)
			{
				messageFragment = new MessageFragment();
				fragmentTransaction.add(R.id.main_fragment_container, messageFragment, "MessageFragment");
			}
			else
				fragmentTransaction.show(messageFragment);
			break;
			
		case 2:
			if(mineFragment == null)
			{
				mineFragment = new MineFragment();
				fragmentTransaction.add(R.id.main_fragment_container, mineFragment, "MineFragment");
			}
			else
				fragmentTransaction.show(mineFragment);
			break;
		}
		// commit schedules the transaction rather than running it at once.
		fragmentTransaction.commit();
	}
	
	private void hideFragments(FragmentTransaction fragmentTransaction)
	{
		if(homeFragment != null)
			fragmentTransaction.hide(homeFragment);
		if(messageFragment != null)
			fragmentTransaction.hide(messageFragment);
		if(mineFragment != null)
			fragmentTransaction.hide(mineFragment);
	}
	
	/**
	 * Grays every tab, then marks the chosen icon selected and its text red; for example, index 1
	 * highlights only the message tab.
	 */
	private void updateTabs(int index)
	{
		resetTabs();
		
		switch(index)
		{
		case 0:
			homeTabIcon.setSelected(true);
			homeTabText.setTextColor(Color.RED);
			break;
		
		case 1:
			messageTabIcon.setSelected(true);
			messageTabText.setTextColor(Color.RED);
			break;
		
		case 2:
			mineTabIcon.setSelected(true);
			mineTabText.setTextColor(Color.RED);
			break;
		}
	}
	
	private void resetTabs()
	{
		homeTabIcon.setSelected(false);
		messageTabIcon.setSelected(false);
		mineTabIcon.setSelected(false);
		homeTabText.setTextColor(Color.GRAY);
		messageTabText.setTextColor(Color.GRAY);
		mineTabText.setTextColor(Color.GRAY);
	}

	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_main);
	}

	@Override
	public void onUserLogin()
	{
		// Fragments not yet created are skipped, and only those already built are refreshed after
		// a login.
		if(homeFragment != null)
			homeFragment.reload();
		if(messageFragment != null)
			messageFragment.refreshUrls();
	}
	
	@Override
	protected String getTitleText()
	{
		return null;
	}

	@Override
	protected void findViews()
	{
		homeTabIcon		= (ImageView)findViewById(R.id.bottom_tab_home_icon);
		messageTabIcon	= (ImageView)findViewById(R.id.bottom_tab_message_icon);
		mineTabIcon		= (ImageView)findViewById(R.id.bottom_tab_mine_icon);
		homeTabText		= (TextView)findViewById(R.id.bottom_tab_home_text);
		messageTabText	= (TextView)findViewById(R.id.bottom_tab_message_text);
		mineTabText		= (TextView)findViewById(R.id.bottom_tab_mine_text);
		
		// The activity handles these clicks itself in onClick, which maps each tab area to its
		// index.
		findViewById(R.id.bottom_tab_home).setOnClickListener(this);
		findViewById(R.id.bottom_tab_message).setOnClickListener(this);
		findViewById(R.id.bottom_tab_mine).setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
		showFragment(0);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.bottom_tab_home:
			showFragment(0);
			break;
			
		case R.id.bottom_tab_message:
			showFragment(1);
			break;
			
		case R.id.bottom_tab_mine:
			showFragment(2);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back starts the home screen and consumes the event, so the activity is not finished and
		// its fragments keep their state.
		if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
		{
			Intent backIntent = new Intent(Intent.ACTION_MAIN);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			backIntent.addCategory(Intent.CATEGORY_HOME);
			startActivity(backIntent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
