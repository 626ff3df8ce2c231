/*
 * Feeds a station autocomplete dropdown. StationFilter turns the typed text into a two-character
 * key, loads the stations listed under that key in the raw stations XML, and keeps those whose
 * text starts with the input. The Android Filter runs performFiltering off the UI thread and
 * publishResults on it. publishResults swaps the matching list into items, which getCount and
 * getItem read. Each row shows a station's code above its display name.
 */
package app.scoreboard.adapter;

import android.content.Context;
import android.util.Xml;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.transit.common.ui.adapter.CursorAdapter;

import app.model.Station;

import app.util.PatternHolder;

import biz.misano.trains.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StationAutoCompleteAdapter extends CursorAdapter<Station> implements Filterable {

    /**
     * Holds the rows currently shown. It starts empty, so getCount is 0 before the first result,
     * and publishResults replaces it as a whole.
     */
    private List<Station> items = new ArrayList<>();

    /**
     * Created lazily and reused, so its key and cached stations persist between filter calls.
     */
    private StationFilter filter;

    public StationAutoCompleteAdapter(Context context) {
        super(context, R.layout.simple_dropdown_item_2line, new ArrayList<>());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Station getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new StationFilter();
        }
        return filter;
    }

    @Override
    protected ItemHolder<Station> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    private class ViewHolder extends ItemHolder<Station> {

        private TextView titleView;
        private TextView subtitleView;

        public ViewHolder(View v) {
            titleView = v.findViewById(R.id.text1);
            subtitleView = v.findViewById(R.id.text2);
        }

        @Override
        public void bind(Station item) {
            titleView.setText(item.getCode());
            subtitleView.setText(item.getDisplayName());
        }
    }

    /**
     * Keeps the last key and the stations loaded for it, so only a change in key rereads the
     * resource.
     */
    private class StationFilter extends Filter implements Comparator<Station> {

        private List<Station> cachedStations;
        private String prefix;

        /**
         * Scans the XML for string elements whose name attribute equals key. It splits each
         * match's text with the shared split pattern and keeps every token that Station.parse
         * turns into a non-null Station.
         */
        private List<Station> query(String key) {
            List<Station> stations = new ArrayList<>();
            InputStream stream = getContext().getResources().openRawResource(R.raw.stations);
            XmlPullParser xmlParser = Xml.newPullParser();
            try {
                xmlParser.setInput(stream, null);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            try {
                int eventType;
                while ((eventType = xmlParser.next()) != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && "string".equals(xmlParser.getName())) {
                        String name = xmlParser.getAttributeValue(null, "name");
                        // nextText reads the element's text and moves past its end tag, so it runs
                        // for every string element, whether or not the name matches.
                        String text = xmlParser.nextText();
                        if (key.equals(name)) {
                            String[] tokens = PatternHolder.INSTANCE.getSplitPattern().split(text);
                            for (String token : tokens) {
                                Station station = Station.parse(token);
                                if (station != null) {
                                    stations.add(station);
                                }
                            }
                        }
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
                // Any read or parse error discards the stations gathered so far and returns an
                // empty list.
                return Collections.emptyList();
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            return stations;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint, or fewer than two non-blank characters, skips filtering and
            // returns null, which publishResults treats as no results.
            if (constraint != null && constraint.toString().trim().length() >= 2) {
                String input = constraint.toString().trim();
                // Example: input " ab" trims to "ab" and gives key "AB" (upper-cased in the
                // default locale). Typing "abc" keeps key "AB", so the XML is not read again.
                String code = input.substring(0, 2).toUpperCase(Locale.getDefault());
                // Stations are re-read only when that key changes; further typing under the same
                // key reuses cachedStations.
                if (!code.equals(getPrefix())) {
                    // If query parameters have changed, re-query stations
                    setPrefix(code);
                    cachedStations = query(code);
                }
                List<Station> filtered = new ArrayList<>();
                for (Station station : cachedStations) {
                    // The test is case-insensitive on each station's toString text and uses the
                    // whole trimmed input, not only the key.
                    if (station.toString().toLowerCase().startsWith(input.toLowerCase())) {
                        filtered.add(station);
                    }
                }
                Collections.sort(filtered, this);
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On null or empty results the view is invalidated and items keeps its previous
            // contents.
            if (results != null && results.count > 0) {
                // values is only ever set to the list built in performFiltering, so this cast
                // holds.
                items = (List<Station>) results.values;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        private String getPrefix() {
            return prefix;
        }

        private void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public int compare(Station s0, Station s1) {
            // Uses plain String order of the toString text, so upper-case letters sort before
            // lower-case ones.
            return s0.toString().compareTo(s1.toString());
        }

    }

}
