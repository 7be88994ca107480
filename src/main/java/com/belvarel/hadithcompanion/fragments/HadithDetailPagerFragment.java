/*
 * Shows one hadith in a pager page: Arabic, English and Urdu text, grades, reference, an optional
 * collection label, the last-read time and a bookmark marker. newInstance puts the request into
 * the arguments, and onCreate copies them into @State fields. onCreateView renders a cached hadith
 * whose ID matches the request. Otherwise it starts HadithLoader, which queries the database off
 * the UI thread and hands the result back to renderHadith. The host must implement FragmentHolder,
 * or onAttach throws.
 */
package com.belvarel.hadithcompanion.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.StringUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.belvarel.hadithcompanion.R;
import com.belvarel.hadithcompanion.enums.ListType;
import com.belvarel.hadithcompanion.models.Hadith;
import com.belvarel.hadithcompanion.models.Hadith_Table;
import com.belvarel.hadithcompanion.ui.FragmentHolder;

import java.lang.ref.WeakReference;

import icepick.State;

public class HadithDetailPagerFragment extends Fragment {

	/**
	 * Icepick persists these fields under their own names, so renaming one changes its saved key.
	 */
	@State Hadith mHadith;
	@State Integer mHadithID;
	@State boolean mSearchMode, mFromList;
	@State ListType mListType;

	/**
	 * Set in onAttach and cleared in onDetach, so it is null outside that span.
	 */
	private WeakReference<FragmentHolder> mHolder;

	private ViewGroup layoutArabic, layoutEnglish, layoutUrdu;
	private TextView tvArabicText, tvEnglishSanad, tvEnglishText, tvUrduText;
	private TextView tvReference, tvArabicGrade, tvEnglishGrade, tvCollectionLabel;
	private ViewGroup contentLayout;
	private TextView tvRead, iconBookmark;
	private ViewGroup layoutReadStatus;
	private ProgressBar loaderProgress;

	/**
	 * Each key written here must match a key that onCreate reads back. The ID goes in as a
	 * Serializable, so a null Integer can be stored.
	 */
	public static HadithDetailPagerFragment newInstance(Integer hadithID, boolean searchMode, boolean fromList, ListType listType) {
		HadithDetailPagerFragment fragment = new HadithDetailPagerFragment();
		Bundle args = new Bundle();
		args.putSerializable("hadithID", hadithID);
		args.putBoolean("searchMode", searchMode);
		args.putBoolean("fromList", fromList);
		args.putSerializable("listType", listType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without a "hadith" argument this is null, which makes onCreateView start a load.
			mHadith = (Hadith) getArguments().getSerializable("hadith");
			mHadithID = (Integer) getArguments().getSerializable("hadithID");
			mSearchMode = getArguments().getBoolean("searchMode");
			mFromList = getArguments().getBoolean("fromList");
			mListType = (ListType) getArguments().getSerializable("listType");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_hadith_detail_pager, container, false);

		layoutArabic = view.findViewById(R.id.layoutArabic);
		tvArabicText = view.findViewById(R.id.tvArabicText);
		layoutEnglish = view.findViewById(R.id.layoutEnglish);
		tvEnglishSanad = view.findViewById(R.id.tvNarratedBy);
		tvEnglishText = view.findViewById(R.id.tvEnglishText);
		layoutUrdu = view.findViewById(R.id.layoutUrdu);
		tvUrduText = view.findViewById(R.id.tvUrduText);
		tvReference = view.findViewById(R.id.tvReference);
		tvArabicGrade = view.findViewById(R.id.tvArabicGrade);
		tvEnglishGrade = view.findViewById(R.id.tvEnglishGrade);
		tvCollectionLabel = view.findViewById(R.id.tvCollectionLabel);
		contentLayout = view.findViewById(R.id.contentLayout);
		layoutReadStatus = view.findViewById(R.id.layoutReadStatus);
		tvRead = view.findViewById(R.id.tvRead);
		iconBookmark = view.findViewById(R.id.iconBookmark);
		loaderProgress = view.findViewById(R.id.loaderProgress);

		// The page reloads when nothing is cached or the cached hadith is not the requested one.
		// mHadith is cleared so that the delayed check and the later render both see a pending
		// load.
		if (mHadith == null || mHadith.getID() != mHadithID) {
			mHadith = null;
			contentLayout.setVisibility(View.GONE);
			// show the progress bar only if loading takes a while
			loaderProgress.postDelayed(() -> {
				if (mHadith == null) {
					contentLayout.setVisibility(View.GONE);
					loaderProgress.setVisibility(View.VISIBLE);
				}
			}, 500);
			// The task holds this fragment only weakly, and it unboxes mHadithID when it is passed
			// in.
			new HadithLoader(this, mHadithID).execute();
		} else
			renderHadith();

		return view;
	}

	/**
	 * Does nothing when mHadith is null, for example when no row matched. In that case the content
	 * stays hidden, and the spinner stays as it is. Each language section appears only when its
	 * main text is non-empty.
	 */
	private void renderHadith() {
		if (mHadith != null) {
			if (StringUtils.isNotNullOrEmpty(mHadith.getArabicText())) {
				layoutArabic.setVisibility(View.VISIBLE);
				// The chain line comes first, with the Arabic text on the next line.
				tvArabicText.setText(String.format("%s\n%s", mHadith.getChain(), mHadith.getArabicText()));
				if (StringUtils.isNotNullOrEmpty(mHadith.getArabicGrade())) {
					tvArabicGrade.setVisibility(View.VISIBLE);
					tvArabicGrade.setText(mHadith.getArabicGrade().trim());
				} else {
					tvArabicGrade.setVisibility(View.GONE);
				}
			} else {
				layoutArabic.setVisibility(View.GONE);
			}
			if (StringUtils.isNotNullOrEmpty(mHadith.getEnglishTranslation())) {
				layoutEnglish.setVisibility(View.VISIBLE);
				tvEnglishSanad.setText(mHadith.getNarratedBy());
				tvEnglishText.setText(mHadith.getEnglishTranslation());
				if (StringUtils.isNotNullOrEmpty(mHadith.getEnglishGrade())) {
					tvEnglishGrade.setVisibility(View.VISIBLE);
					tvEnglishGrade.setText(mHadith.getEnglishGrade().trim());
				} else {
					tvEnglishGrade.setVisibility(View.GONE);
				}
			} else {
				layoutEnglish.setVisibility(View.GONE);
			}

			if (StringUtils.isNotNullOrEmpty(mHadith.getUrduTranslation())) {
				layoutUrdu.setVisibility(View.VISIBLE);
				// Only closing "</b>" tags are removed from the Urdu text. Any opening tags stay
				// in the string.
				tvUrduText.setText(String.format("%s\n%s", mHadith.getUrduSanad(), mHadith.getUrduTranslation().replace("</b>", "")));
			} else {
				layoutUrdu.setVisibility(View.GONE);
			}

			tvReference.setText(mHadith.getReference());
			// The collection label is shown in search mode or for bookmark, history and external
			// lists. Every other list type hides it.
			if (mSearchMode || mListType == ListType.BOOKMARKS || mListType == ListType.HISTORY || mListType == ListType.EXTERNAL) {
				tvCollectionLabel.setText(mHadith.getCollection().getEnglishTitle());
				tvCollectionLabel.setVisibility(View.VISIBLE);
			} else {
				tvCollectionLabel.setVisibility(View.GONE);
			}

			// display last read status if read history record exists
			if (mHadith.getReadHistory() != null) {
				layoutReadStatus.setVisibility(View.VISIBLE);
				// DateUtils turns the modified timestamp into a phrase relative to now, such as
				// "Last read 3 days ago".
				tvRead.setText(String.format("Last read %s",
						DateUtils.getRelativeTimeSpanString(mHadith.getReadHistory().getModifiedOn().getTime())));
			} else {
				layoutReadStatus.setVisibility(View.GONE);
			}

			// display bookmark icon if bookmark record exists
			if (mHadith.getBookmark() != null) {
				iconBookmark.setVisibility(View.VISIBLE);
			} else {
				iconBookmark.setVisibility(View.GONE);
			}

			// These run last so that they override a spinner the delayed check may already have
			// shown.
			loaderProgress.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof FragmentHolder) {
			mHolder = new WeakReference<>((FragmentHolder) context);
		} else {
			// A host that is not a FragmentHolder fails fast here, before any view is built.
			throw new RuntimeException(context.toString()
					+ " must implement FragmentHolder");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mHolder.clear();
		mHolder = null;
	}

	/**
	 * This is a static class holding a weak reference, so a pending query keeps no destroyed
	 * fragment in memory.
	 */
	static class HadithLoader extends AsyncTask<Void,Void,Hadith> {
		private WeakReference<HadithDetailPagerFragment> mFragment;
		private int hadithID;

		HadithLoader(HadithDetailPagerFragment fragment, int hadithID) {
			mFragment = new WeakReference<>(fragment);
			this.hadithID = hadithID;
		}

		@Override
		protected Hadith doInBackground(Void... voids) {
			// querySingle yields null when no row has this ID. loadDetails runs only if the object
			// has not loaded its details yet.
			Hadith hadith = SQLite.select().from(Hadith.class).where(Hadith_Table.ID.eq(hadithID)).querySingle();
			if (hadith != null && !hadith.isDetailsLoaded())
				hadith.loadDetails();
			return hadith;
		}

		@Override
		protected void onPostExecute(Hadith hadith) {
			super.onPostExecute(hadith);
			HadithDetailPagerFragment fragment = mFragment.get();
			// If the fragment has been collected, the result is dropped. A null hadith passes
			// through, and renderHadith ignores it.
			if (fragment != null) {
				fragment.mHadith = hadith;
				fragment.renderHadith();
			}
		}
	}

}
