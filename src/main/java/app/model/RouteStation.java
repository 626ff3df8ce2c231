/*
 * Describes one station from the schedule XML: numeric codes, names, categories, countries,
 * regions and places in several language variants, and phone fields. Simple XML fills the
 * annotated fields and ignores unknown elements because the root is not strict. Elements without
 * required=false must be present, or parsing fails. The Parcel constructor and writeToParcel move
 * every field in one fixed order. Only name and the exp code have getters; the other fields reach
 * callers only through toString.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RouteStation extends AbstractParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<RouteStation> CREATOR =
            new RouteStationCreator();

    @Element(name = "id")
    private int stationId;

    @Element(name = "station_code_exp")
    private int stationCodeExp;

    @Element(name = "station_code_esr")
    private int stationCodeEsr;

    @Element(name = "name")
    private String name;

    @Element(name = "st_name_ru")
    private String ruName;

    @Element(name = "st_name_be", required = false)
    private String byName;

    @Element(name = "category_ru", required = false)
    private String ruCategory;

    @Element(name = "category_be", required = false)
    private String byCategory;

    @Element(name = "category_lat", required = false)
    private String latCategory;

    @Element(name = "country_name_ru")
    private String ruCountryName;

    @Element(name = "country_name_be", required = false)
    private String byCountryName;

    @Element(name = "country_name_lat", required = false)
    private String latCountryName;

    @Element(name = "region_name_ru", required = false)
    private String ruRegion;

    @Element(name = "region_name_be", required = false)
    private String byRegion;

    @Element(name = "region_name_lat", required = false)
    private String latRegion;

    @Element(name = "place_name_ru", required = false)
    private String ruPlace;

    @Element(name = "place_name_be", required = false)
    private String byPlace;

    @Element(name = "place_name_lat", required = false)
    private String latPlace;

    @Element(name = "railway_tlf", required = false)
    private String railwayTlf;

    /**
     * Optional, so it stays 0 when country_code is absent.
     */
    @Element(name = "country_code", required = false)
    private int countryCode;

    @Element(name = "country_tlf", required = false)
    private String countryTlf;

    /**
     * Simple XML uses this no-argument constructor to create the instance before filling its
     * annotated fields.
     */
    public RouteStation() {
    }

    /**
     * Reads in exactly the order of writeToParcel: three ints, sixteen strings, one int, then one
     * string. Inserting or reordering a field on only one side shifts every later value.
     */
    RouteStation(final Parcel in) {
        stationId = in.readInt();
        stationCodeExp = in.readInt();
        stationCodeEsr = in.readInt();
        name = in.readString();
        ruName = in.readString();
        byName = in.readString();
        ruCategory = in.readString();
        byCategory = in.readString();
        latCategory = in.readString();
        ruCountryName = in.readString();
        byCountryName = in.readString();
        latCountryName = in.readString();
        ruRegion = in.readString();
        byRegion = in.readString();
        latRegion = in.readString();
        ruPlace = in.readString();
        byPlace = in.readString();
        latPlace = in.readString();
        railwayTlf = in.readString();
        countryCode = in.readInt();
        countryTlf = in.readString();
    }

    public String getName() {
        return name;
    }

    public int getStationCodeExp() {
        return stationCodeExp;
    }

    /**
     * Debug text covering every field except name.
     */
    @Override
    public String toString() {
        return "RouteStation{" +
                "id=" + stationId +
                ", stationExp=" + stationCodeExp +
                ", stationEsr=" + stationCodeEsr +
                ", ruName='" + ruName + '\'' +
                ", byName='" + byName + '\'' +
                ", ruCategory='" + ruCategory + '\'' +
                ", byCategory='" + byCategory + '\'' +
                ", latCategory='" + latCategory + '\'' +
                ", ruCountryName='" + ruCountryName + '\'' +
                ", beCountryName='" + byCountryName + '\'' +
                ", latCountryName='" + latCountryName + '\'' +
                ", ruRegion='" + ruRegion + '\'' +
                ", byRegion='" + byRegion + '\'' +
                ", latRegion='" + latRegion + '\'' +
                ", ruPlace='" + ruPlace + '\'' +
                ", byPlace='" + byPlace + '\'' +
                ", latPlace='" + latPlace + '\'' +
                ", railwayTlf='" + railwayTlf + '\'' +
                ", countryCode=" + countryCode +
                ", countryTlf='" + countryTlf + '\'' +
                '}';
    }

    /**
     * writeString records null and readString gives null back, so optional elements that were
     * absent in the XML round-trip as null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(stationId);
        dest.writeInt(stationCodeExp);
        dest.writeInt(stationCodeEsr);
        dest.writeString(name);
        dest.writeString(ruName);
        dest.writeString(byName);
        dest.writeString(ruCategory);
        dest.writeString(byCategory);
        dest.writeString(latCategory);
        dest.writeString(ruCountryName);
        dest.writeString(byCountryName);
        dest.writeString(latCountryName);
        dest.writeString(ruRegion);
        dest.writeString(byRegion);
        dest.writeString(latRegion);
        dest.writeString(ruPlace);
        dest.writeString(byPlace);
        dest.writeString(latPlace);
        dest.writeString(railwayTlf);
        dest.writeInt(countryCode);
        dest.writeString(countryTlf);
    }
}
