/*
 * Holds one driver's record (identity, contact, dates, licence, insurance, mediclaim and Aadhaar
 * details, salary, assignment and vehicle link) and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, so the two lists must always
 * change together. Booleans travel as single bytes, and only finId carries a presence byte ahead
 * of its value. getAge is the one getter with logic: when dob is set it recomputes and stores the
 * age, so what the parcel and toString see depends on whether getAge ran first.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renlavel.gps.tracker.util.DateTimeUtils;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DriverData implements Parcelable {

    /**
     * Built through the constructor that only forwards to the private one; the nested class
     * declares no other members, so this field carries no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android calls createFromParcel to rebuild a DriverData from bytes written by writeToParcel,
     * and newArray to allocate a typed array whose slots all start null.
     */
    public static final Creator<DriverData> CREATOR = new Creator<DriverData>() {
        @Override
        public DriverData createFromParcel(Parcel parcel) {
            return new DriverData(parcel);
        }

        @Override
        public DriverData[] newArray(int size) {
            return new DriverData[size];
        }
    };

    private String id;
    private String firstName;
    private String lastName;
    private String clientUsername;
    private String transUsername;
    private String phoneNo;
    private String address;
    /**
     * Only a fallback value: getAge overwrites it from dob whenever dob is non-empty, while setAge
     * and the parcel carry whatever was last stored here.
     */
    private int age;
    private boolean assigned;
    private String dateOfJoining;
    private String dateOfLeaving;
    /**
     * Parsed by DateTimeUtils.parseDate inside getAge, so its text has to be in a form that parser
     * accepts.
     */
    private String dob;
    private int experience;
    private boolean enabled;
    private String insuranceNo;
    private String insuranceExpiry;
    private String licenseNumber;
    private boolean licenseAvailable;
    private String licenseType;
    private String licenseIssue;
    private String licenseExpiry;
    private String mediclaimNo;
    private String mediclaimExpiry;
    private String ouid;
    private int salary;
    private String aadhaarNo;
    private boolean aadhaarVerificationStatus;
    private boolean licenseVerificationStatus;

    /**
     * The only string the parcel writes behind a presence byte; every other string relies on
     * Parcel.writeString and readString handling null on their own.
     */
    private String finId;
    private String vehicleNo;

    /**
     * Leaves every string null, the ints at 0 and the booleans false, for callers that fill the
     * record through setters.
     */
    public DriverData() {
    }

    /**
     * Reads fields in the exact sequence writeToParcel wrote them; a Parcel stores no field names,
     * so inserting, dropping or reordering one read shifts every later value onto the wrong field
     * or type.
     */
    protected DriverData(Parcel parcel) {
        this.id = parcel.readString();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.clientUsername = parcel.readString();
        this.transUsername = parcel.readString();
        this.ouid = parcel.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each boolean.
        this.enabled = parcel.readByte() != ((byte) 0);
        this.phoneNo = parcel.readString();
        this.address = parcel.readString();
        // Takes the age as it was stored on the writing side, not a value recomputed from dob.
        this.age = parcel.readInt();
        this.dob = parcel.readString();
        this.dateOfJoining = parcel.readString();
        this.dateOfLeaving = parcel.readString();
        this.experience = parcel.readInt();
        this.insuranceNo = parcel.readString();
        this.insuranceExpiry = parcel.readString();
        this.licenseAvailable = parcel.readByte() != ((byte) 0);
        this.licenseNumber = parcel.readString();
        this.licenseType = parcel.readString();
        this.licenseIssue = parcel.readString();
        this.licenseExpiry = parcel.readString();
        this.mediclaimNo = parcel.readString();
        this.mediclaimExpiry = parcel.readString();
        this.aadhaarNo = parcel.readString();
        this.aadhaarVerificationStatus = parcel.readByte() != ((byte) 0);
        this.licenseVerificationStatus = parcel.readByte() != ((byte) 0);
        this.salary = parcel.readInt();
        this.assigned = parcel.readByte() != ((byte) 0);
        // finId is preceded by a presence flag, as written in writeToParcel
        this.finId = parcel.readByte() == ((byte) 0) ? null : parcel.readString();
        this.vehicleNo = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public final String getAadhaarNo() {
        return this.aadhaarNo;
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * When dob is non-empty, parses it, subtracts its year from the current year, stores the
     * result in age and returns it, taking one off while this year's birthday is still ahead.
     * With dob null or empty, the stored age
     * comes back unchanged.
     */
    public final int getAge() {
        if (!TextUtils.isEmpty(this.dob)) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(DateTimeUtils.INSTANCE.parseDate(this.dob))
            ;

            // Field 1 is Calendar.YEAR; month and day then decide whether the birthday has passed.
            Calendar now = Calendar.getInstance();
            this.age = now
                    .get(1) - instance.get(1);
            if (now.get(Calendar.MONTH) < instance.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == instance.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < instance.get(Calendar.DAY_OF_MONTH))) {
                this.age--;
            }
        }
        return this.age;
    }

    public final String getClientUsername() {
        return this.clientUsername;
    }

    public final String getDateOfJoining() {
        return this.dateOfJoining;
    }

    public final String getDateOfLeaving() {
        return this.dateOfLeaving;
    }

    public final String getDob() {
        return this.dob;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final String getFinId() {
        return this.finId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInsuranceExpiry() {
        return this.insuranceExpiry;
    }

    public final String getInsuranceNo() {
        return this.insuranceNo;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLicenseExpiry() {
        return this.licenseExpiry;
    }

    public final String getLicenseIssue() {
        return this.licenseIssue;
    }

    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    public final String getLicenseType() {
        return this.licenseType;
    }

    public final String getMediclaimExpiry() {
        return this.mediclaimExpiry;
    }

    public final String getMediclaimNo() {
        return this.mediclaimNo;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final int getSalary() {
        return this.salary;
    }

    public final String getTransUsername() {
        return this.transUsername;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isAadhaarVerificationStatus() {
        return this.aadhaarVerificationStatus;
    }

    public final boolean isAssigned() {
        return this.assigned;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLicenseAvailable() {
        return this.licenseAvailable;
    }

    public final boolean isLicenseVerificationStatus() {
        return this.licenseVerificationStatus;
    }

    public final void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public final void setAadhaarVerificationStatus(boolean aadhaarVerificationStatus) {
        this.aadhaarVerificationStatus = aadhaarVerificationStatus;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public final void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public final void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public final void setDateOfLeaving(String dateOfLeaving) {
        this.dateOfLeaving = dateOfLeaving;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setExperience(int experience) {
        this.experience = experience;
    }

    public final void setFinId(String finId) {
        this.finId = finId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInsuranceExpiry(String insuranceExpiry) {
        this.insuranceExpiry = insuranceExpiry;
    }

    public final void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLicenseAvailable(boolean licenseAvailable) {
        this.licenseAvailable = licenseAvailable;
    }

    public final void setLicenseExpiry(String licenseExpiry) {
        this.licenseExpiry = licenseExpiry;
    }

    public final void setLicenseIssue(String licenseIssue) {
        this.licenseIssue = licenseIssue;
    }

    public final void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public final void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public final void setLicenseVerificationStatus(boolean licenseVerificationStatus) {
        this.licenseVerificationStatus = licenseVerificationStatus;
    }

    public final void setMediclaimExpiry(String mediclaimExpiry) {
        this.mediclaimExpiry = mediclaimExpiry;
    }

    public final void setMediclaimNo(String mediclaimNo) {
        this.mediclaimNo = mediclaimNo;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setSalary(int salary) {
        this.salary = salary;
    }

    public final void setTransUsername(String transUsername) {
        this.transUsername = transUsername;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Covers the name, transUsername, contact, dates, experience, insurance, licence availability
     * and dates, mediclaim, ouid and enabled. It leaves out id, clientUsername, licenseNumber,
     * aadhaarNo, both verification flags, salary, assigned, finId and vehicleNo. age shows the
     * stored value, which is the dob-derived one only after getAge has run.
     */
    @Override
    public String toString() {
        return "\nDriverData [firstName=" + this.firstName + ", \n" +
                "lastName=" + this.lastName + ", \n" +
                "transUsername=" + this.transUsername + "," +
                "\n phoneNo=" + this.phoneNo + "," +
                "\n address=" + this.address + "," +
                "\n age=" + this.age + "," +
                "\n dob=" + this.dob + "," +
                "\n dateOfJoining=" + this.dateOfJoining + "," +
                "\n dateOfLeaving=" + this.dateOfLeaving + "," +
                "\n experience=" + this.experience + "," +
                "\n insuranceNo=" + this.insuranceNo + "," +
                "\n insuranceExpiry=" + this.insuranceExpiry + "," +
                "\n licenseAvailable=" + this.licenseAvailable + "," +
                "\n licenseType=" + this.licenseType + "," +
                "\n licenseIssue=" + this.licenseIssue + "," +
                "\n licenseExpiry=" + this.licenseExpiry + "," +
                "\n mediclaimNo=" + this.mediclaimNo + "," +
                "\n mediclaimExpiry=" + this.mediclaimExpiry + "," +
                "\n ouid=" + this.ouid + "," +
                "\n enabled=" + this.enabled + "]";
    }

    /**
     * Writes each field in the order the Parcel constructor reads them, and does not consult
     * flags. age goes out as stored, not recomputed, so getAge has to be called beforehand if the
     * parcel should carry the value derived from dob.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.clientUsername);
        parcel.writeString(this.transUsername);
        parcel.writeString(this.ouid);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeString(this.phoneNo);
        parcel.writeString(this.address);
        parcel.writeInt(this.age);
        parcel.writeString(this.dob);
        parcel.writeString(this.dateOfJoining);
        parcel.writeString(this.dateOfLeaving);
        parcel.writeInt(this.experience);
        parcel.writeString(this.insuranceNo);
        parcel.writeString(this.insuranceExpiry);
        parcel.writeByte((byte) (this.licenseAvailable ? 1 : 0));
        parcel.writeString(this.licenseNumber);
        parcel.writeString(this.licenseType);
        parcel.writeString(this.licenseIssue);
        parcel.writeString(this.licenseExpiry);
        parcel.writeString(this.mediclaimNo);
        parcel.writeString(this.mediclaimExpiry);
        parcel.writeString(this.aadhaarNo);
        parcel.writeByte((byte) (this.aadhaarVerificationStatus ? 1 : 0));
        parcel.writeByte((byte) (this.licenseVerificationStatus ? 1 : 0));
        parcel.writeInt(this.salary);
        parcel.writeByte((byte) (this.assigned ? 1 : 0));
        // A null finId writes only the 0 byte and no string. Otherwise the code writes 1 and then
        // the string. The reader checks this byte before deciding whether a string follows.
        if (this.finId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeString(this.finId);
        }
        // vehicleNo stays last, after the finId block, on both the writing and the reading side.
        parcel.writeString(this.vehicleNo);
    }

    /**
     * Has no fields or methods beyond its constructors; the public one ignores its argument and
     * only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
