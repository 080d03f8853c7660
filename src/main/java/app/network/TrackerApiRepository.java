package app.network;

import com.renlavel.gps.tracker.model.AlarmRequestDTO;
import com.renlavel.gps.tracker.model.ChannelRequestDTO;
import com.renlavel.gps.tracker.model.CoinAttachmentDto;
import com.renlavel.gps.tracker.model.CoinDistributionDto;
import com.renlavel.gps.tracker.model.CompleteTaskRequestDTO;
import com.renlavel.gps.tracker.model.CustomFieldSaveDTO;
import com.renlavel.gps.tracker.model.DeleteDownloadCenterDTO;
import com.renlavel.gps.tracker.model.Device;
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressDTO;
import com.renlavel.gps.tracker.model.DownloadCenterRequestDTO;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.HowenPlaybackListDTO;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MetaXDownloadCenter;
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO;
import com.renlavel.gps.tracker.model.MetaXPlackBackReplayRequestDTO;
import com.renlavel.gps.tracker.model.MetaXPlayVideo;
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO;
import com.renlavel.gps.tracker.model.MetaXTBCommandRequestModel;
import com.renlavel.gps.tracker.model.MetaXTokenDTO;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.NewVehicleAddModel;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentDetailModel;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.Record;
import com.renlavel.gps.tracker.model.RecordData;
import com.renlavel.gps.tracker.model.RefreshRequestDTO;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.StreamaxAlarmFilterRequest;
import com.renlavel.gps.tracker.model.TechJobSheetClosedData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TransporterAccessDTO;
import com.renlavel.gps.tracker.model.TransporterModel;
import com.renlavel.gps.tracker.model.UploadForHowenDevice;
import com.renlavel.gps.tracker.model.UploadStreamaxDTO;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleDetailModel;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel;

import java.util.List;

import sj.a0_2;
import sj.w_2;

/**
 * Thin pass-through over TrackerApi. Each method hands its arguments to exactly one apiService
 * call, in the same order, with the continuation last, and returns that call's result unchanged.
 * Nothing here catches, retries or caches, so any exception from the call reaches the caller. A
 * method's own name does not always match the endpoint it reaches; the call on its return line is
 * what runs.
 */
public final class TrackerApiRepository {

    /**
     * Set only by the constructor and never reassigned in this class.
     */
    private TrackerApi apiService;

    /**
     * A null apiService is not rejected here; it shows up as a NullPointerException on the first
     * method call.
     */
    public TrackerApiRepository(TrackerApi apiService) {
        this.apiService = apiService;
    }



    public Object fetchReportSummary(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getStatusReport(reportRequestData, continuation);
    }



    public Object fetchReportDetails(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getStoppageSummaryReport(reportRequestData, continuation);
    }



    public Object submitSensorData(SensorDTO sensorDTO, li.d_2 continuation) {
        return apiService.setSensorMode(sensorDTO, continuation);
    }



    public Object fetchReportExport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getAdasReport(reportRequestData, continuation);
    }



    public Object fetchStatusOverview(li.d_2 continuation) {
        return apiService.getGroupList( continuation);
    }



    public Object saveUserProfileSettings(UserProfileSettingDTO userProfileSettingDTO, li.d_2 continuation) {
        return apiService.saveUserProfileSetting(userProfileSettingDTO, continuation);
    }




    public Object fetchRecordById(Integer num, li.d_2 continuation) {
        return apiService.getAddressByRefk(num, continuation);
    }



    public Object fetchStringResource(String str, li.d_2 continuation) {
        return apiService.getVehicleInfo(str, continuation);
    }



    /**
     * A null vehicleProfileUpdate still calls editVehicle, with all eleven values null. Otherwise
     * the values go out positionally: new number, alias, vehicle id, mileage, overspeed, vehicle
     * type, odometer, driver phone, two remarks, loading status. Reordering them sends a value
     * under the wrong parameter. Mileage goes through ni.b_2.b, while overspeed and odometer go
     * through ni.b_2.c.
     */
    public Object updateVehicleProfile(VehicleProfileUpdate vehicleProfileUpdate, li.d_2 continuation) {
        return apiService.editVehicle(vehicleProfileUpdate != null ? vehicleProfileUpdate.getNewVehicleNo() : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getNewAliasName() : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getVehicleId() : null,
                vehicleProfileUpdate != null ? ni.b_2.b(vehicleProfileUpdate.getMileage()) : null,
                vehicleProfileUpdate != null ? ni.b_2.c(vehicleProfileUpdate.getOverspeed()) : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getVehicleType() : null,
                vehicleProfileUpdate != null ? ni.b_2.c(vehicleProfileUpdate.getOdometer()) : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getDriverPhoneNo() : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getRemark1() : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getRemark2() : null,
                vehicleProfileUpdate != null ? vehicleProfileUpdate.getLoadingStatus() : null, continuation);
    }



    public Object submitAlarmRequest(AlarmRequestDTO alarmRequestDTO, li.d_2 continuation) {
        return apiService.searchAlarmVideoFiles(alarmRequestDTO, continuation);
    }



    public Object removeEntry(String str, li.d_2 continuation) {
        return apiService.getDriversByOuid(str, continuation);
    }



    /**
     * The three bodies are forwarded in the order received. They share a type, so swapping them
     * compiles and puts them in the wrong slots.
     */
    public Object uploadMultipartFiles(w_2.c_2 filePart,
                                       a0_2 firstBody, a0_2 secondBody, a0_2 thirdBody, li.d_2 continuation) {
        return apiService.uploadFileToS3(filePart, firstBody, secondBody, thirdBody, continuation);
    }



    public Object searchRecords(SearchDTO searchDTO, li.d_2 continuation) {
        return apiService.getAnalyticsDashboard(searchDTO, continuation);
    }



    public Object fetchByName(String str, li.d_2 continuation) {
        return apiService.getTransporterVehicle(str, continuation);
    }



    public Object requestPlaybackStream(MetaXPlaybackDTO metaXPlaybackDTO, li.d_2 continuation) {
        return apiService.uploadVideoHistory(metaXPlaybackDTO, continuation);
    }



    public Object fetchAllList(li.d_2 continuation) {
        return apiService.getAnnouncementPopup(continuation);
    }



    public Object fetchTrackingState(li.d_2 continuation) {
        return apiService.getVehiclesProjection( continuation);
    }



    public Object uploadHowenDeviceFile(UploadForHowenDevice uploadForHowenDevice, li.d_2 continuation) {
        return apiService.insertDownloadRecord(uploadForHowenDevice, continuation);
    }



    public Object signIn(LoginRequestData loginRequestData, li.d_2 continuation) {
        return apiService.signIn(loginRequestData, continuation);
    }



    public Object verifyCredentials(String first, String second, li.d_2 continuation) {
        return apiService.searchVehicleLogReport(first, second, continuation);
    }



    public Object uploadStreamaxFile(UploadStreamaxDTO uploadStreamaxDTO, li.d_2 continuation) {
        return apiService.createStreamaxRecordTask(uploadStreamaxDTO, continuation);
    }



    public Object fetchNotifications(li.d_2 continuation) {
        return apiService.getUserAuthorities( continuation);
    }



    public Object fetchVehicleStatus(String str, li.d_2 continuation) {
        return apiService.getClientVehicles(str, continuation);
    }



    public Object fetchDateRangeReport(String first, String second, li.d_2 continuation) {
        return apiService.getSubscriptionChanges(first, second, continuation);
    }



    public Object fetchVehicleLogs(String str, li.d_2 continuation) {
        return apiService.getVaultList(str, continuation);
    }



    public Object updateChannelConfig(ChannelRequestDTO channelRequestDTO, li.d_2 continuation) {
        return apiService.getEvidenceVideoList(channelRequestDTO, continuation);
    }



    public Object fetchChannelStatus(String str, li.d_2 continuation) {
        return apiService.signInHowen(str, continuation);
    }



    public Object fetchDashboardSummary(li.d_2 continuation) {
        return apiService.getClientTransporterList( continuation);
    }




    /**
     * The two strings go first, then the four ints in the order given, each through ni.b_2.c. All
     * four ints share a type, so swapping two still compiles but changes the request.
     */
    public Object fetchPagedReport(String first, String second, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, li.d_2 continuation) {
        return apiService.getStreamaxLiveVideo(first, second, ni.b_2.c(firstNumber), ni.b_2.c(secondNumber), ni.b_2.c(thirdNumber),
                ni.b_2.c(fourthNumber), continuation);
    }



    public Object uploadCoinAttachment(CoinAttachmentDto coinAttachmentDto, li.d_2 continuation) {
        return apiService.getCoinAttachmentReports(coinAttachmentDto, continuation);
    }



    public Object fetchCoinBalance(String str, li.d_2 continuation) {
        return apiService.getLockReportDetail(str, continuation);
    }



    public Object distributeCoins(CoinDistributionDto coinDistributionDto, li.d_2 continuation) {
        return apiService.getCoinTransferReports(coinDistributionDto, continuation);
    }



    /**
     * A null lockData still calls lockVehicle, with ouid, medium and request type all null.
     */
    public Object sendLockCommand(LockData lockData, li.d_2 continuation) {
        return apiService.lockVehicle(lockData != null ? lockData.getOuid() : null,
                lockData != null ? lockData.getMedium() : null,
                lockData != null ? lockData.getRequestType() : null, continuation);
    }



    public Object fetchUserDetails(String str, li.d_2 continuation) {
        return apiService.getAvailableCoins(str, continuation);
    }



    public Object requestLiveVideo(MetaXLiveVideoDTO metaXLiveVideoDTO, li.d_2 continuation) {
        return apiService.startLiveVideo(metaXLiveVideoDTO, continuation);
    }



    public Object fetchDeviceInfo(String str, li.d_2 continuation) {
        return apiService.getVehicleCustomFields(str, continuation);
    }



    public Object requestPlaybackList(MetaXPlaybackDTO metaXPlaybackDTO, li.d_2 continuation) {
        return apiService.requestPlaybackList(metaXPlaybackDTO, continuation);
    }



    public Object fetchTripReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getDmsReport(reportRequestData, continuation);
    }



    public Object fetchVideoReplay(MetaXPlayVideo metaXPlayVideo, li.d_2 continuation) {
        return apiService.replayVideoHistory(metaXPlayVideo, continuation);
    }



    public Object fetchAlertReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getDistanceReport(reportRequestData, continuation);
    }



    public Object fetchPlaybackReplay(MetaXPlackBackReplayRequestDTO metaXPlackBackReplayRequestDTO, li.d_2 continuation) {
        return apiService.requestPlaybackReplay(metaXPlackBackReplayRequestDTO, continuation);
    }



    public Object fetchReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getReport(reportRequestData, continuation);
    }



    public Object fetchRecordsPage(String str, int i, li.d_2 continuation) {
        return apiService.saveMultishareVehicles(str, i, continuation);
    }



    public Object fetchDocumentByName(String str, li.d_2 continuation) {
        return apiService.getClientDevices(str, continuation);
    }



    public Object requestHowenPlaybackList(HowenPlaybackListDTO howenPlaybackListDTO, li.d_2 continuation) {
        return apiService.searchHowenVideoFiles(howenPlaybackListDTO, continuation);
    }

    public Object searchVehicles(SearchDTO searchDTO, li.d_2 continuation) {
        return apiService.getDriverAllocationReport(searchDTO, continuation);
    }




    public Object fetchTicketList(li.d_2 continuation) {
        return apiService.getMyProfile( continuation);
    }



    public Object fetchCurrentUser(li.d_2 continuation) {
        return apiService.getDriverList( continuation);
    }



    /**
     * A null ticketDetailData still calls saveTicket with four null values. Phone, email,
     * description and type are passed in that order.
     */
    public Object createTicket(TicketDetailData ticketDetailData, li.d_2 continuation) {
        return apiService.saveTicket(ticketDetailData != null ? ticketDetailData.getPhoneNo() : null,
                ticketDetailData != null ? ticketDetailData.getEmail() : null,
                ticketDetailData != null ? ticketDetailData.getDescription() : null,
                ticketDetailData != null ? ticketDetailData.getType() : null, continuation);
    }



    public Object fetchSpeedReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getDbViolationReport(reportRequestData, continuation);
    }



    /**
     * Reaches findVideoProgress, and no other call is made.
     */
    public Object refreshAccessToken(RefreshRequestDTO refreshRequestDTO, li.d_2 continuation) {
        return apiService.findVideoProgress(refreshRequestDTO, continuation);
    }



    public Object fetchFuelReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getElockHistoryReport(reportRequestData, continuation);
    }



    public Object registerGcmDevice(GcmRegisterData gcmRegisterData, li.d_2 continuation) {
        return apiService.registerGcm(gcmRegisterData, continuation);
    }



    public Object fetchDeviceSettings(String first, String second, li.d_2 continuation) {
        return apiService.getExpiredSubscriptions(first, second, continuation);
    }



    public Object fetchByRefId(String first, String second, li.d_2 continuation) {
        return apiService.removeDriver(second, continuation);
    }




    public Object fetchCoinAttachment(CoinAttachmentDto coinAttachmentDto, li.d_2 continuation) {
        return apiService.getExpiringCoinReport(coinAttachmentDto, continuation);
    }



    public Object fetchDeviceGroup(String str, li.d_2 continuation) {
        return apiService.reopenTicketChat(str, continuation);
    }



    public Object fetchFuelSummary(FuelReportRequestData fuelReportRequestData, li.d_2 continuation) {
        return apiService.getFuelFillReport(fuelReportRequestData, continuation);
    }



    public Object submitEnquiry(EnquiryData enquiryData, li.d_2 continuation) {
        return apiService.saveEnquiry(enquiryData, continuation);
    }



    public Object saveDriver(DriverData driverData, li.d_2 continuation) {
        return apiService.saveDriver(driverData, continuation);
    }


    public Object fetchAppConfig(li.d_2 continuation) {
        return apiService.getMaxFuelInfo( continuation);
    }



    /**
     * Reaches sendOtp. resendOtp below is the wrapper that reaches verifyOtp.
     */
    public Object verifyOtp(OtpRequestData otpRequestData, li.d_2 continuation) {
        return apiService.sendOtp(otpRequestData, continuation);
    }



    public Object registerSimDetail(SimDetail simDetail, li.d_2 continuation) {
        return apiService.addVehicle(simDetail, continuation);
    }



    public Object fetchFuelChart(FuelReportRequestData fuelReportRequestData, li.d_2 continuation) {
        return apiService.getFuelConsumptionReport(fuelReportRequestData, continuation);
    }



    public Object saveCustomField(CustomFieldSaveDTO customFieldSaveDTO, li.d_2 continuation) {
        return apiService.saveDynamicFields(customFieldSaveDTO, continuation);
    }



    public Object requestDownloadCenterFile(MetaXDownloadCenter metaXDownloadCenter, li.d_2 continuation) {
        return apiService.getAlarmFilePage(metaXDownloadCenter, continuation);
    }



    public Object fetchVehicleAlerts(String first, String second, li.d_2 continuation) {
        return apiService.getFuelPriceByCityState(first, second, continuation);
    }



    public Object saveDevice(Device device, li.d_2 continuation) {
        return apiService.saveDevice(device, continuation);
    }



    public Object filterStreamaxAlarms(StreamaxAlarmFilterRequest streamaxAlarmFilterRequest,
                                       li.d_2 continuation) {
        return apiService.getStreamxAlarmList(streamaxAlarmFilterRequest, continuation);
    }



    /**
     * A null request still calls getFuelChartReport with all four values null. The interval goes
     * through ni.b_2.c only when the request exists.
     */
    public Object fetchFuelReportByRange(FuelReportRequestData fuelReportRequestData,
                                         li.d_2 continuation) {
        return apiService.getFuelChartReport(fuelReportRequestData != null ? fuelReportRequestData.getOuid() : null,
                fuelReportRequestData != null ? fuelReportRequestData.getDateRange() : null,
                fuelReportRequestData != null ? fuelReportRequestData.getFormat() : null,
                fuelReportRequestData != null ? ni.b_2.c(fuelReportRequestData.getInterval()) : null, continuation);
    }



    public Object saveGeoDetail(GeoDetailData geoDetailData, li.d_2 continuation) {
        return apiService.saveGeofence(geoDetailData, continuation);
    }



    public Object fetchSubscriptionInfo(li.d_2 continuation) {
        return apiService.getTicketAnswers( continuation);
    }



    public Object fetchSensorReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getFuelDetailSummary(reportRequestData, continuation);
    }



    public Object submitLoginHistory(LoginHistoryData loginHistoryData, li.d_2 continuation) {
        return apiService.saveLoginHistory(loginHistoryData, continuation);
    }



    public Object assignDriver(DriverAssignData driverAssignData, li.d_2 continuation) {
        return apiService.assignDriver(driverAssignData, continuation);
    }



    public Object savePoi(PoiRequestModel poiRequestModel, li.d_2 continuation) {
        return apiService.getPoiReport(poiRequestModel, continuation);
    }



    public Object submitMaintenanceAlert(MaintenanceAlertData maintenanceAlertData,
                                         li.d_2 continuation) {
        return apiService.addVehicleService(maintenanceAlertData, continuation);
    }



    /**
     * Both password fields are forwarded as given, and this method does not compare them. A null
     * passwordData sends two nulls.
     */
    public Object changePassword(PasswordData passwordData, li.d_2 continuation) {
        return apiService.changePassword(passwordData != null ? passwordData.getNewPassword() : null,
                passwordData != null ? passwordData.getConfirmPassword() : null, continuation);
    }



    public Object fetchOdometerReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getOdometerReport(reportRequestData, continuation);
    }



    public Object saveServiceAlerts(VehicleServiceAndMaintenanceAlertsModel vehicleServiceAndMaintenanceAlertsModel, li.d_2 continuation) {
        return apiService.saveVehicleService(vehicleServiceAndMaintenanceAlertsModel, continuation);
    }



    public Object fetchLicenseInfo(li.d_2 continuation) {
        return apiService.checkSubscription( continuation);
    }



    public Object fetchHistoryLocations(HistoryLocationRequestData historyLocationRequestData,
                                        li.d_2 continuation) {
        return apiService.getHistoricalLocation(historyLocationRequestData, continuation);
    }



    public Object submitPaymentDetails(PaymentDetailModel paymentDetailModel, li.d_2 continuation) {
        return apiService.savePaymentDetail(paymentDetailModel, continuation);
    }



    /**
     * Precondition: metaXTBCommandRequestModel must not be null. Its getters are called without a
     * guard, so a null model throws NullPointerException before any request is made.
     */
    public Object sendMetaXCommand(MetaXTBCommandRequestModel metaXTBCommandRequestModel,
                                   li.d_2 continuation) {
        return apiService.sendVideoCommand(metaXTBCommandRequestModel.getOuid(),
                metaXTBCommandRequestModel.getCommand(), continuation);
    }



    public Object fetchIdleReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getStatusReportV4(reportRequestData, continuation);
    }



    public Object closeTechJobSheet(TechJobSheetClosedData techJobSheetClosedData, li.d_2 continuation) {
        return apiService.closeJobSheet(techJobSheetClosedData, continuation);
    }



    public Object completeTask(CompleteTaskRequestDTO completeTaskRequestDTO, li.d_2 continuation) {
        return apiService.completeStreamXTask(completeTaskRequestDTO, continuation);
    }



    public Object fetchVehicleDetails(String str, li.d_2 continuation) {
        return apiService.getLiveTrackVehicles(str, continuation);
    }



    public Object saveTransporter(TransporterModel transporterModel, li.d_2 continuation) {
        return apiService.saveTransporter(transporterModel, continuation);
    }



    public Object fetchTrackerStatus(String str, li.d_2 continuation) {
        return apiService.completeTicketChat(str, continuation);
    }



    public Object fetchVehicleLocation(String str, li.d_2 continuation) {
        return apiService.getVehicleService(str, continuation);
    }



    public Object saveTransporterAccess(TransporterAccessDTO transporterAccessDTO, li.d_2 continuation) {
        return apiService.saveTransporterAccess(transporterAccessDTO, continuation);
    }



    /**
     * A null request sends four nulls. Order id, payment id, signature and account id are
     * positional and all Strings-typed getters, so they must stay in this order.
     */
    public Object verifyPaymentSignature(PaymentSignatureRequestModal paymentSignatureRequestModal,
                                         li.d_2 continuation) {
        return apiService.verifyRazorpaySignature(paymentSignatureRequestModal != null ? paymentSignatureRequestModal.getOrderId() : null,
                paymentSignatureRequestModal != null ? paymentSignatureRequestModal.getRazorpayPaymentId() : null,
                paymentSignatureRequestModal != null ? paymentSignatureRequestModal.getRazorpaySignature() : null,
                paymentSignatureRequestModal != null ? paymentSignatureRequestModal.getAccountId() : null, continuation);
    }



    public Object fetchDeviceCount(String str, li.d_2 continuation) {
        return apiService.getNotifications(str, continuation);
    }



    public Object saveVault(Vault vault, li.d_2 continuation) {
        return apiService.saveVault(vault, continuation);
    }



    public Object refreshMetaXToken(MetaXTokenDTO metaXTokenDTO, li.d_2 continuation) {
        return apiService.createMettaXToken(metaXTokenDTO, continuation);
    }



    /**
     * Six strings, then one int through ni.b_2.c, all positional. The six share the String type,
     * so the compiler cannot catch a swapped pair.
     */
    public Object fetchFilteredReport(String first, String second, String third, String fourth, String fifth,
                                      String sixth, int i, li.d_2 continuation) {
        return apiService.getStreamaxRecordFileList(first, second, third, fourth, fifth, sixth, ni.b_2.c(i),
                continuation);
    }



    public Object addNewVehicle(NewVehicleAddModel newVehicleAddModel, li.d_2 continuation) {
        return apiService.saveVehicle(newVehicleAddModel, continuation);
    }



    public Object fetchUserProfile(String str, li.d_2 continuation) {
        return apiService.deleteAnnouncement(str, continuation);
    }



    /**
     * Five String arguments forwarded positionally. Because they share a type, a swapped pair
     * compiles unnoticed.
     */
    public Object createTrackerAccount(String first, String second, String third, String fourth, String fifth,
                                       li.d_2 continuation) {
        return apiService.getStreamaxRecordVideo(first, second, third, fourth, fifth, continuation);
    }



    public Object updateVehicleDetail(VehicleDetailModel vehicleDetailModel,
                                      li.d_2 continuation) {
        return apiService.saveVehicleDetail(vehicleDetailModel, continuation);
    }



    public Object saveRecord(RecordData recordData, li.d_2 continuation) {
        return apiService.deleteVideoHistoryTask(recordData, continuation);
    }



    public Object fetchDriverList(li.d_2 continuation) {
        return apiService.getRoleList( continuation);
    }



    /**
     * A null simTrackData sends four nulls. Start and end are passed as given, and frequency goes
     * through ni.b_2.c.
     */
    public Object fetchSimTrackHistory(SimTrackData simTrackData, li.d_2 continuation) {
        return apiService.addSimTrackingSchedule(simTrackData != null ? simTrackData.getOuid() : null,
                simTrackData != null ? simTrackData.getStart() : null,
                simTrackData != null ? simTrackData.getEnd() : null,
                simTrackData != null ? ni.b_2.c(simTrackData.getFrequency()) : null, continuation);
    }



    public Object deleteDownloadCenterFile(DeleteDownloadCenterDTO deleteDownloadCenterDTO,
                                           li.d_2 continuation) {
        return apiService.manageDownloadTask(deleteDownloadCenterDTO, continuation);
    }



    public Object fetchBatteryReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getVehicleRouteHistory(reportRequestData, continuation);
    }



    /**
     * Reaches verifyOtp. The sendOtp call is made by verifyOtp above.
     */
    public Object resendOtp(OtpRequestData otpRequestData, li.d_2 continuation) {
        return apiService.verifyOtp(otpRequestData, continuation);
    }



    public Object fetchTripsByVehicle(String str, li.d_2 continuation) {
        return apiService.deleteStreamxDownload(str, continuation);
    }



    public Object fetchTimeZones(li.d_2 continuation) {
        return apiService.getSmsEmailMap( continuation);
    }



    public Object fetchVehicleSummary(String first, String second, li.d_2 continuation) {
        return apiService.sendTicketChat(first, second, continuation);
    }



    public Object fetchAccountStatus(String str, li.d_2 continuation) {
        return apiService.deleteVehicleService(str, continuation);
    }



    public Object registerDevice(String first, String second, String third, li.d_2 continuation) {
        return apiService.getSensorReport(first, second, third, continuation);
    }



    public Object fetchVersionInfo(li.d_2 continuation) {
        return apiService.getSimTrackingReport( continuation);
    }



    public Object fetchVehicleModel(String str, li.d_2 continuation) {
        return apiService.deleteTicket(str, continuation);
    }



    public Object fetchTemperatureReport(ReportRequestData reportRequestData, li.d_2 continuation) {
        return apiService.getSpeedDistanceReport(reportRequestData, continuation);
    }



    public Object updateDeviceName(String first, String second, li.d_2 continuation) {
        return apiService.generateStreamaxToken(first, second, continuation);
    }



    public Object fetchDownloadCenterFile(MetaXDownloadCenter metaXDownloadCenter, li.d_2 continuation) {
        return apiService.createDownloadCenterUploadTask(metaXDownloadCenter, continuation);
    }




    /**
     * The list reference is forwarded unchanged and unchecked, so an empty list is sent as it is.
     */
    public Object syncVehicleList(List list, li.d_2 continuation) {
        return apiService.getSubscriptionDueDates(list, continuation);
    }



    public Object updateMyProfile(MyProfileData myProfileData, li.d_2 continuation) {
        return apiService.updateMyProfile(myProfileData, continuation);
    }



    public Object reportDownloadProgress(DownloadCenterFileProgressDTO downloadCenterFileProgressDTO, li.d_2 continuation) {
        return apiService.getDownloadTaskProgress(downloadCenterFileProgressDTO, continuation);
    }



    public Object fetchServerTime(li.d_2 continuation) {
        return apiService.getJobSheetList( continuation);
    }



    /**
     * Reaches startAudioTalk, using the same DTO type that requestLiveVideo passes to
     * startLiveVideo.
     */
    public Object stopLiveVideo(MetaXLiveVideoDTO metaXLiveVideoDTO, li.d_2 continuation) {
        return apiService.startAudioTalk(metaXLiveVideoDTO, continuation);
    }



    public Object resetPassword(String first, String second, String third, li.d_2 continuation) {
        return apiService.getStreamxDownloadData(first, second, third, continuation);
    }



    public Object updateDeviceSettings(String first, String second, li.d_2 continuation) {
        return apiService.getTemperatureReport(first, second, continuation);
    }



    public Object fetchSessionStatus(li.d_2 continuation) {
        return apiService.getRaisedTicketList( continuation);
    }



    public Object requestDownloadCenter(DownloadCenterRequestDTO downloadCenterRequestDTO, li.d_2 continuation) {
        return apiService.findDownloadRecordPage(downloadCenterRequestDTO, continuation);
    }



    public Object fetchMessageDetail(String str, li.d_2 continuation) {
        return apiService.getAppTheme(str, continuation);
    }



    /**
     * The Boolean is forwarded as is, so a null reaches unregisterGcm unchanged.
     */
    public Object setDeviceEnabled(String str, Boolean bool, li.d_2 continuation) {
        return apiService.unregisterGcm(str, bool, continuation);
    }



    public Object saveRecordEntry(Record record, li.d_2 continuation) {
        return apiService.createVideoHistoryUploadTask(record, continuation);
    }



    public Object fetchVehicleHistory(String str, li.d_2 continuation) {
        return apiService.refreshTicketChat(str, continuation);
    }



    public Object updateDriver(DriverData driverData, li.d_2 continuation) {
        return apiService.editDriver(driverData, continuation);
    }



    public Object updateMaintenanceAlerts(VehicleServiceAndMaintenanceAlertsModel vehicleServiceAndMaintenanceAlertsModel, li.d_2 continuation) {
        return apiService.editVehicleService(vehicleServiceAndMaintenanceAlertsModel, continuation);
    }



    public Object fetchVehicleGroup(String str, li.d_2 continuation) {
        return apiService.getTransporterLockList(str, continuation);
    }



    public Object updateGeoDetail(GeoDetailData geoDetailData, li.d_2 continuation) {
        return apiService.editGeofence(geoDetailData, continuation);
    }



    public Object fetchAllDevices(li.d_2 continuation) {
        return apiService.getGeofenceList( continuation);
    }



    public Object fetchDeviceByName(String str, li.d_2 continuation) {
        return apiService.getClientTransporters(str, continuation);
    }



    public Object fetchVehicleByNumber(String str, li.d_2 continuation) {
        return apiService.updateGcmLastActive(str, continuation);
    }

}
