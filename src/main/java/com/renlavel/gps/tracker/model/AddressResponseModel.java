package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The answer of the reverse-geocoding lookup (revgeocode): the places found at a point, nearest
 * first, each with its address.
 */
public class AddressResponseModel {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** The address of the nearest place found (its label, else its title), or "Not found". */
    public String getAddressFromResponse() {
        if (items != null) {
            for (Item item : items) {
                if (item == null) {
                    continue;
                }
                if (item.getAddress() != null && item.getAddress().getLabel() != null) {
                    return item.getAddress().getLabel();
                }
                if (item.getTitle() != null) {
                    return item.getTitle();
                }
            }
        }
        return "Not found";
    }

    /** One place found at the point. */
    public static class Item {
        private String title;
        private Address address;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }
    }

    /** The address of a place, as one printable line. */
    public static class Address {
        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
