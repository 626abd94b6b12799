package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

/**
 * A plain stand-in for FloatingSearchView (com.github.arimorty:floatingsearchview 2.1.1). The real
 * view is built on the old support library (android.support.*), whose resources clash with
 * AndroidX's in one resource table, so it cannot load here. This one has the members the city
 * search screens call: a query field, a progress spinner and a list of suggestions.
 */
public class FloatingSearchView extends LinearLayout {

    /** Called with the previous and the new text of the query field. */
    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    /** Called when a suggestion is tapped or the query is submitted. */
    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    private final EditText queryField;
    private final ProgressBar progress;
    private final LinearLayout suggestions;
    private String oldQuery = "";
    private OnQueryChangeListener queryChangeListener;
    private OnSearchListener searchListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        queryField = new EditText(context);
        queryField.setSingleLine(true);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        bar.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        queryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                if (queryChangeListener != null && !newQuery.equals(oldQuery)) {
                    queryChangeListener.onSearchTextChanged(oldQuery, newQuery);
                }
                oldQuery = newQuery;
            }
        });
        queryField.setOnEditorActionListener((view, actionId, event) -> {
            if (searchListener != null) {
                searchListener.onSearchAction(getQuery());
            }
            return true;
        });
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryChangeListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public String getQuery() {
        return queryField.getText().toString();
    }

    public void clearQuery() {
        queryField.setText("");
    }

    public boolean setSearchFocused(boolean focused) {
        return focused ? queryField.requestFocus() : clearFocusOfQuery();
    }

    public void clearSearchFocus() {
        clearFocusOfQuery();
    }

    private boolean clearFocusOfQuery() {
        queryField.clearFocus();
        return true;
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    /** Shows each suggestion's body; tapping one reports it to the search listener. */
    public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
        suggestions.removeAllViews();
        for (SearchSuggestion suggestion : newSuggestions) {
            TextView row = new TextView(getContext());
            row.setText(suggestion.getBody());
            row.setOnClickListener(view -> {
                if (searchListener != null) {
                    searchListener.onSuggestionClicked(suggestion);
                }
            });
            suggestions.addView(row);
        }
    }

    public void clearSuggestions() {
        suggestions.removeAllViews();
    }

    /** The stand-in has no left menu: the menu and action-mode calls change nothing. */
    public void setLeftMenuOpen(boolean open) {
    }

    public void closeMenu(boolean withAnim) {
    }

    public void setLeftActionMode(int mode) {
    }
}
