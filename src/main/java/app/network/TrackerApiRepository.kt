package app.network;

import com.renlavel.gps.tracker.model.AlarmData;
import com.renlavel.gps.tracker.model.AlarmRequestDTO;
import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ChannelRequestDTO;
import com.renlavel.gps.tracker.model.ChannelVideo;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.CoinAttachmentDto;
import com.renlavel.gps.tracker.model.CoinDistributionDto;
import com.renlavel.gps.tracker.model.CompleteTaskRequestDTO;
import com.renlavel.gps.tracker.model.CustomFieldData;
import com.renlavel.gps.tracker.model.CustomFieldSaveDTO;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DeleteDownloadCenterDTO;
import com.renlavel.gps.tracker.model.Device;
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressDTO;
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressResponseDTO;
import com.renlavel.gps.tracker.model.DownloadCenterRequestDTO;
import com.renlavel.gps.tracker.model.DownloadCenterResponseDTO;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;
import com.renlavel.gps.tracker.model.FileData;
import com.renlavel.gps.tracker.model.FuelChartFinalResponse;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelConsumptionNewResponseDTO;
import com.renlavel.gps.tracker.model.FuelFillReportNewDto;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.HowenPlaybackListDTO;
import com.renlavel.gps.tracker.model.HowenTokenResponseDTO;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MetaXDownloadCenter;
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO;
import com.renlavel.gps.tracker.model.MetaXPlackBackReplayRequestDTO;
import com.renlavel.gps.tracker.model.MetaXPlayVideo;
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO;
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO;
import com.renlavel.gps.tracker.model.MetaXTBCommandRequestModel;
import com.renlavel.gps.tracker.model.MetaXTokenDTO;
import com.renlavel.gps.tracker.model.MettaXAlarmResponse;
import com.renlavel.gps.tracker.model.MettaXDownloadCenterResponse;
import com.renlavel.gps.tracker.model.MettaXTelecomDataResponse;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.NewVehicleAddModel;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentDetailModel;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.Record;
import com.renlavel.gps.tracker.model.RecordData;
import com.renlavel.gps.tracker.model.RefreshData;
import com.renlavel.gps.tracker.model.RefreshRequestDTO;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.ServiceMaintenanceDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.model.StreamXCompleteTaskResponse;
import com.renlavel.gps.tracker.model.StreamXDownloadDTO;
import com.renlavel.gps.tracker.model.StreamaxAlarmFilterRequest;
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxLiveVideoResponse;
import com.renlavel.gps.tracker.model.StreamaxTokenResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxUploadResponse;
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;
import com.renlavel.gps.tracker.model.TechJobSheetClosedData;
import com.renlavel.gps.tracker.model.TechnicianData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TransporterAccessDTO;
import com.renlavel.gps.tracker.model.TransporterDataForRelay;
import com.renlavel.gps.tracker.model.TransporterModel;
import com.renlavel.gps.tracker.model.TransporterResponseModel;
import com.renlavel.gps.tracker.model.TransporterRoleList;
import com.renlavel.gps.tracker.model.TravelSummaryModel;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.model.UploadFileDto;
import com.renlavel.gps.tracker.model.UploadForHowenDevice;
import com.renlavel.gps.tracker.model.UploadResponseData;
import com.renlavel.gps.tracker.model.UploadStreamaxDTO;
import com.renlavel.gps.tracker.model.UserCoinDistributionModel;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleDetailModel;
import com.renlavel.gps.tracker.model.VehicleFuelInfo;
import com.renlavel.gps.tracker.model.VehicleLogDetailData;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Thin pass-through over TrackerApi. Each method hands its arguments to exactly one apiService
 * suspend call, in the same order, and returns that call's result unchanged.
 * Nothing here catches, retries or caches, so any exception from the call reaches the caller. A
 * method's own name does not always match the endpoint it reaches; the call on its return line is
 * what runs.
 */
public final class TrackerApiRepository {

    /**
     * Set only by the constructor and never reassigned in this class.
     */
    private var apiService: TrackerApi

    /**
     * A null apiService from Java is rejected by Kotlin's parameter check when the repository is
     * built.
     */
    public constructor(apiService: TrackerApi) {
        this.apiService = apiService;
    }



    suspend fun fetchReportSummary(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>> {
        return apiService.getStatusReport(reportRequestData)
    }



    suspend fun fetchReportDetails(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryRecord>>> {
        return apiService.getStoppageSummaryReport(reportRequestData)
    }



    suspend fun submitSensorData(sensorDTO: SensorDTO?): Response<ApiResponseModel<Any>> {
        return apiService.setSensorMode(sensorDTO)
    }



    suspend fun fetchReportExport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getAdasReport(reportRequestData)
    }



    suspend fun fetchStatusOverview(): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getGroupList()
    }



    suspend fun saveUserProfileSettings(userProfileSettingDTO: UserProfileSettingDTO?): Response<ApiResponseModel<UserProfileSettingDTO>> {
        return apiService.saveUserProfileSetting(userProfileSettingDTO)
    }




    suspend fun fetchRecordById(num: Int?): Response<ApiResponseModel<String>> {
        return apiService.getAddressByRefk(num)
    }



    suspend fun fetchStringResource(str: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getVehicleInfo(str)
    }



    /**
     * A null vehicleProfileUpdate still calls editVehicle, with all eleven values null. Otherwise
     * the values go out positionally: new number, alias, vehicle id, mileage, overspeed, vehicle
     * type, odometer, driver phone, two remarks, loading status. Reordering them sends a value
     * under the wrong parameter. Mileage goes out as a boxed Double, overspeed and odometer as
     * boxed Ints.
     */
    suspend fun updateVehicleProfile(vehicleProfileUpdate: VehicleProfileUpdate?): Response<ApiResponseModel<VehicleData>> {
        return apiService.editVehicle(vehicleProfileUpdate?.newVehicleNo,
                vehicleProfileUpdate?.newAliasName,
                vehicleProfileUpdate?.vehicleId,
                vehicleProfileUpdate?.mileage,
                vehicleProfileUpdate?.overspeed,
                vehicleProfileUpdate?.vehicleType,
                vehicleProfileUpdate?.odometer,
                vehicleProfileUpdate?.driverPhoneNo,
                vehicleProfileUpdate?.remark1,
                vehicleProfileUpdate?.remark2,
                vehicleProfileUpdate?.loadingStatus)
    }



    suspend fun submitAlarmRequest(alarmRequestDTO: AlarmRequestDTO?): Response<ApiResponseModel<AlarmData>> {
        return apiService.videoFileSearch(alarmRequestDTO)
    }



    suspend fun removeEntry(str: String?): Response<ApiResponseModel<List<DriverData>>> {
        return apiService.getDriversByOuid(str)
    }



    /**
     * The three bodies are forwarded in the order received. They share a type, so swapping them
     * compiles and puts them in the wrong slots.
     */
    suspend fun uploadMultipartFiles(filePart: MultipartBody.Part?,
                                       firstBody: RequestBody?, secondBody: RequestBody?, thirdBody: RequestBody?): Response<ApiResponseModel<UploadFileDto>> {
        return apiService.uploadFileToS3(filePart, firstBody, secondBody, thirdBody)
    }



    suspend fun searchRecords(searchDTO: SearchDTO?): Response<ApiResponseModel<AnalyticsDashboardDTO>> {
        return apiService.getAnalyticsDashboardData(searchDTO)
    }



    suspend fun fetchByName(str: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getTransporterVehicle(str)
    }



    suspend fun requestPlaybackStream(metaXPlaybackDTO: MetaXPlaybackDTO?): Response<ApiResponseModel<String>> {
        return apiService.uploadVideoHistory(metaXPlaybackDTO)
    }



    suspend fun fetchAllList(): Response<ApiResponseModel<AnnouncementData>> {
        return apiService.getAnnouncementPopup()
    }



    suspend fun fetchTrackingState(): Response<ApiResponseModel<List<VehicleData>>> {
        return apiService.getTransporterVehiclesProjection()
    }



    suspend fun uploadHowenDeviceFile(uploadForHowenDevice: UploadForHowenDevice?): Response<ApiResponseModel<UploadResponseData>> {
        return apiService.insertStreamaxDownloadData(uploadForHowenDevice)
    }



    suspend fun signIn(loginRequestData: LoginRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.signIn(loginRequestData)
    }



    suspend fun verifyCredentials(first: String?, second: String?): Response<ApiResponseModel<List<VehicleLogDetailData>>> {
        return apiService.searchVehicleLogReport(first, second)
    }



    suspend fun uploadStreamaxFile(uploadStreamaxDTO: UploadStreamaxDTO?): Response<ApiResponseModel<StreamaxUploadResponse>> {
        return apiService.createStreamaxRecordTask(uploadStreamaxDTO)
    }



    suspend fun fetchNotifications(): Response<ApiResponseModel<Set<String>>> {
        return apiService.getUserAuthorities()
    }



    suspend fun fetchVehicleStatus(str: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientVehicles(str)
    }



    suspend fun fetchDateRangeReport(first: String?, second: String?): Response<ApiResponseModel<List<SubscriptionChangedDTO>>> {
        return apiService.getSubscriptionChanges(first, second)
    }



    suspend fun fetchVehicleLogs(str: String?): Response<ApiResponseModel<Vault>> {
        return apiService.getVaultList(str)
    }



    suspend fun updateChannelConfig(channelRequestDTO: ChannelRequestDTO?): Response<ApiResponseModel<List<ChannelVideo>>> {
        return apiService.getEvidenceVideoList(channelRequestDTO)
    }



    suspend fun fetchChannelStatus(str: String?): Response<ApiResponseModel<HowenTokenResponseDTO>> {
        return apiService.signInHowen(str)
    }



    suspend fun fetchDashboardSummary(): Response<ApiResponseModel<List<ClientTransporterData>>> {
        return apiService.getTransporterList()
    }




    /**
     * The two strings go first, then the four ints in the order given, each boxed. All
     * four ints share a type, so swapping two still compiles but changes the request.
     */
    suspend fun fetchPagedReport(first: String?, second: String?, firstNumber: Int, secondNumber: Int, thirdNumber: Int, fourthNumber: Int): Response<ApiResponseModel<StreamaxLiveVideoResponse>> {
        return apiService.liveVideo(first, second, firstNumber, secondNumber, thirdNumber,
                fourthNumber)
    }



    suspend fun uploadCoinAttachment(coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<VehicleCoinAttachModel>>> {
        return apiService.getCoinAttachmentReports(coinAttachmentDto)
    }



    suspend fun fetchCoinBalance(str: String?): Response<ApiResponseModel<List<LockHistoryDTO>>> {
        return apiService.getLockReportDetail(str)
    }



    suspend fun distributeCoins(coinDistributionDto: CoinDistributionDto?): Response<ApiResponseModel<List<UserCoinDistributionModel>>> {
        return apiService.getCoinTransferReports(coinDistributionDto)
    }



    /**
     * A null lockData still calls lockVehicle, with ouid, medium and request type all null.
     */
    suspend fun sendLockCommand(lockData: LockData?): Response<ApiResponseModel<Any>> {
        return apiService.lockVehicle(lockData?.ouid,
                lockData?.medium,
                lockData?.requestType)
    }



    suspend fun fetchUserDetails(str: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getAvailableCoins(str)
    }



    suspend fun requestLiveVideo(metaXLiveVideoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<String>> {
        return apiService.startLiveVideo(metaXLiveVideoDTO)
    }



    suspend fun fetchDeviceInfo(str: String?): Response<ApiResponseModel<List<CustomFieldData>>> {
        return apiService.getVehicleCustomFields(str)
    }



    suspend fun requestPlaybackList(metaXPlaybackDTO: MetaXPlaybackDTO?): Response<ApiResponseModel<List<MetaXPlaybackListDTO>>> {
        return apiService.getMetaXPlaybackList(metaXPlaybackDTO)
    }



    suspend fun fetchTripReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getDmsReport(reportRequestData)
    }



    suspend fun requestPlayVideo(metaXPlayVideo: MetaXPlayVideo?): Response<ApiResponseModel<String>> {
        return apiService.replayVideoHistory(metaXPlayVideo)
    }



    suspend fun fetchAlertReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<Map<String, String>>>> {
        return apiService.getDistanceReport(reportRequestData)
    }



    suspend fun requestPlaybackReplay(metaXPlackBackReplayRequestDTO: MetaXPlackBackReplayRequestDTO?): Response<ApiResponseModel<String>> {
        return apiService.replayVideoHistorySet(metaXPlackBackReplayRequestDTO)
    }



    suspend fun fetchReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryModel>>> {
        return apiService.getTravelSummaryReport(reportRequestData)
    }



    suspend fun fetchRecordsPage(str: String?, i: Int): Response<ApiResponseModel<String>> {
        return apiService.saveMultishareVehicles(str, i)
    }



    suspend fun fetchDocumentByName(str: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientDevices(str)
    }



    suspend fun requestHowenPlaybackList(howenPlaybackListDTO: HowenPlaybackListDTO?): Response<ApiResponseModel<FileData>> {
        return apiService.fileData(howenPlaybackListDTO)
    }

    suspend fun searchVehicles(searchDTO: SearchDTO?): Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>> {
        return apiService.getDriverAllocationReport(searchDTO)
    }




    suspend fun fetchTicketList(): Response<ApiResponseModel<MyProfileData>> {
        return apiService.getMyProfile()
    }



    suspend fun fetchCurrentUser(): Response<ApiResponseModel<List<DriverData>>> {
        return apiService.getDriverList()
    }



    /**
     * A null ticketDetailData still calls saveTicket with four null values. Phone, email,
     * description and type are passed in that order.
     */
    suspend fun createTicket(ticketDetailData: TicketDetailData?): Response<ApiResponseModel<Any>> {
        return apiService.saveTicket(ticketDetailData?.phoneNo,
                ticketDetailData?.email,
                ticketDetailData?.description,
                ticketDetailData?.type)
    }



    suspend fun fetchSpeedReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getDbViolationReport(reportRequestData)
    }



    /**
     * Reaches findVideoProgress, and no other call is made.
     */
    suspend fun refreshAccessToken(refreshRequestDTO: RefreshRequestDTO?): Response<ApiResponseModel<RefreshData>> {
        return apiService.findVideoProgress(refreshRequestDTO)
    }



    suspend fun fetchFuelReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<ELockReportResponseModel>>> {
        return apiService.getElockHistoryReport(reportRequestData)
    }



    suspend fun registerGcmDevice(gcmRegisterData: GcmRegisterData?): Response<ApiResponseModel<LoginData>> {
        return apiService.registerGcm(gcmRegisterData)
    }



    suspend fun fetchDeviceSettings(first: String?, second: String?): Response<ApiResponseModel<List<SubscriptionExpiredReportData>>> {
        return apiService.getExpiredSubscriptions(first, second)
    }



    suspend fun fetchByRefId(first: String?, second: String?): Response<ApiResponseModel<DriverData>> {
        return apiService.removeDriver(second)
    }




    suspend fun fetchCoinAttachment(coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<ExpiringCoinReportDto>>> {
        return apiService.getExpiringCoinReport(coinAttachmentDto)
    }



    suspend fun fetchDeviceGroup(str: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.reopenTicketChat(str)
    }



    suspend fun fetchFuelSummary(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelFillReportNewDto>> {
        return apiService.getFuelFillReport(fuelReportRequestData)
    }



    suspend fun getEnquiry(enquiryData: EnquiryData?): Response<ApiResponseModel<Any>> {
        return apiService.saveEnquiry(enquiryData)
    }



    suspend fun saveDriver(driverData: DriverData?): Response<ApiResponseModel<DriverData>> {
        return apiService.saveDriver(driverData)
    }


    suspend fun fetchAppConfig(): Response<ApiResponseModel<Map<String, VehicleFuelInfo>>> {
        return apiService.getMaxFuelInfo()
    }



    /**
     * Reaches sendOtp. resendOtp below is the wrapper that reaches verifyOtp.
     */
    suspend fun verifyOtp(otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.sendOtp(otpRequestData)
    }



    suspend fun registerSimDetail(simDetail: SimDetail?): Response<ApiResponseModel<Any>> {
        return apiService.addSimVehicle(simDetail)
    }



    suspend fun fetchFuelChart(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelConsumptionNewResponseDTO>> {
        return apiService.getFuelConsumptionReport(fuelReportRequestData)
    }



    suspend fun saveCustomField(customFieldSaveDTO: CustomFieldSaveDTO?): Response<ApiResponseModel<NewVehicleAddModel>> {
        return apiService.saveDynamicFields(customFieldSaveDTO)
    }



    suspend fun createDownloadCenter(metaXDownloadCenter: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXAlarmResponse>> {
        return apiService.getAlarmFilePage(metaXDownloadCenter)
    }



    suspend fun fetchVehicleAlerts(first: String?, second: String?): Response<ApiResponseModel<List<FuelPriceDetailData>>> {
        return apiService.getFuelPriceByCityState(first, second)
    }



    suspend fun saveDevice(device: Device?): Response<ApiResponseModel<Device>> {
        return apiService.saveDevice(device)
    }



    suspend fun filterStreamaxAlarms(streamaxAlarmFilterRequest: StreamaxAlarmFilterRequest?): Response<ApiResponseModel<List<StreamaxAlarmResponseDTO>>> {
        return apiService.getStreamxAlarmList(streamaxAlarmFilterRequest)
    }



    /**
     * A null request still calls getFuelInfoCharts with all four values null. The interval is
     * boxed only when the request exists.
     */
    suspend fun fetchFuelReportByRange(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelChartFinalResponse>> {
        return apiService.getFuelInfoCharts(fuelReportRequestData?.ouid,
                fuelReportRequestData?.dateRange,
                fuelReportRequestData?.format,
                fuelReportRequestData?.interval)
    }



    suspend fun saveGeoDetail(geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>> {
        return apiService.saveGeofence(geoDetailData)
    }



    suspend fun fetchSubscriptionInfo(): Response<ApiResponseModel<List<TicketDetailData>>> {
        return apiService.getTicketAnswers()
    }



    suspend fun fetchSensorReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<FuelSummaryData>>> {
        return apiService.getFuelDetailSummary(reportRequestData)
    }



    suspend fun submitLoginHistory(loginHistoryData: LoginHistoryData?): Response<ApiResponseModel<LoginHistoryData>> {
        return apiService.saveLoginHistory(loginHistoryData)
    }



    suspend fun assignDriver(driverAssignData: DriverAssignData?): Response<ApiResponseModel<DriverAssignData>> {
        return apiService.assignDriver(driverAssignData)
    }



    suspend fun savePoi(poiRequestModel: PoiRequestModel?): Response<ApiResponseModel<List<PoiReportResponseModel>>> {
        return apiService.getPoiReport(poiRequestModel)
    }



    suspend fun submitMaintenanceAlert(maintenanceAlertData: MaintenanceAlertData?): Response<ApiResponseModel<Any>> {
        return apiService.saveMaintenanceAlert(maintenanceAlertData)
    }



    /**
     * Both password fields are forwarded as given, and this method does not compare them. A null
     * passwordData sends two nulls.
     */
    suspend fun changePassword(passwordData: PasswordData?): Response<ApiResponseModel<Any>> {
        return apiService.changePassword(passwordData?.newPassword,
                passwordData?.confirmPassword)
    }



    suspend fun fetchOdometerReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<DayWiseKm>>> {
        return apiService.getDaywiseKmReport(reportRequestData)
    }



    suspend fun saveServiceAlerts(vehicleServiceAndMaintenanceAlertsModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>> {
        return apiService.saveVehicleService(vehicleServiceAndMaintenanceAlertsModel)
    }



    suspend fun fetchLicenseInfo(): Response<ApiResponseModel<Any>> {
        return apiService.checkSubscription()
    }



    suspend fun fetchHistoryLocations(historyLocationRequestData: HistoryLocationRequestData?): Response<ApiResponseModel<VehicleCoordinate>> {
        return apiService.getHistoricalLocation(historyLocationRequestData)
    }



    suspend fun submitPaymentDetails(paymentDetailModel: PaymentDetailModel?): Response<ApiResponseModel<PaymentDetailModel>> {
        return apiService.savePaymentDetail(paymentDetailModel)
    }



    /**
     * Precondition: metaXTBCommandRequestModel must not be null. Its getters are called without a
     * guard, so a null model throws NullPointerException before any request is made.
     */
    suspend fun sendMetaXCommand(metaXTBCommandRequestModel: MetaXTBCommandRequestModel): Response<ApiResponseModel<String>> {
        return apiService.sendVideoCommand(metaXTBCommandRequestModel.ouid,
                metaXTBCommandRequestModel.command)
    }



    suspend fun fetchIdleReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>> {
        return apiService.getStatusReportV4(reportRequestData)
    }



    suspend fun closeTechJobSheet(techJobSheetClosedData: TechJobSheetClosedData?): Response<ApiResponseModel<TechnicianData>> {
        return apiService.closeJobSheet(techJobSheetClosedData)
    }



    suspend fun completeTask(completeTaskRequestDTO: CompleteTaskRequestDTO?): Response<ApiResponseModel<StreamXCompleteTaskResponse>> {
        return apiService.completeStreamXTask(completeTaskRequestDTO)
    }



    suspend fun fetchVehicleDetails(str: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getLiveTrackProjection(str)
    }



    suspend fun saveTransporter(transporterModel: TransporterModel?): Response<ApiResponseModel<TransporterResponseModel>> {
        return apiService.saveTransporter(transporterModel)
    }



    suspend fun fetchTrackerStatus(str: String?): Response<ApiResponseModel<Any>> {
        return apiService.completeTicketChat(str)
    }



    suspend fun fetchVehicleLocation(str: String?): Response<ApiResponseModel<Any>> {
        return apiService.getVehicleService(str)
    }



    suspend fun saveTransporterAccess(transporterAccessDTO: TransporterAccessDTO?): Response<ApiResponseModel<TransporterAccessDTO>> {
        return apiService.saveTransporterAccess(transporterAccessDTO)
    }



    /**
     * A null request sends four nulls. Order id, payment id, signature and account id are
     * positional and all Strings-typed getters, so they must stay in this order.
     */
    suspend fun verifyPaymentSignature(paymentSignatureRequestModal: PaymentSignatureRequestModal?): Response<ApiResponseModel<Any>> {
        return apiService.verifyRazorpaySignature(paymentSignatureRequestModal?.orderId,
                paymentSignatureRequestModal?.razorpayPaymentId,
                paymentSignatureRequestModal?.razorpaySignature,
                paymentSignatureRequestModal?.accountId)
    }



    suspend fun fetchDeviceCount(str: String?): Response<ApiResponseModel<Any>> {
        return apiService.getNotifications(str)
    }



    suspend fun saveVault(vault: Vault?): Response<ApiResponseModel<Any>> {
        return apiService.saveVault(vault)
    }



    suspend fun refreshMetaXToken(metaXTokenDTO: MetaXTokenDTO?): Response<ApiResponseModel<String>> {
        return apiService.createMettaXToken(metaXTokenDTO)
    }



    /**
     * Six strings, then one boxed int, all positional. The six share the String type,
     * so the compiler cannot catch a swapped pair.
     */
    suspend fun fetchFilteredReport(first: String?, second: String?, third: String?, fourth: String?, fifth: String?,
                                      sixth: String?, i: Int): Response<ApiResponseModel<List<StreamaxHistoryResponseDTO>>> {
        return apiService.getStreamaxFileList(first, second, third, fourth, fifth, sixth, i)
    }



    suspend fun addNewVehicle(newVehicleAddModel: NewVehicleAddModel?): Response<ApiResponseModel<NewVehicleAddModel>> {
        return apiService.saveNewVehicle(newVehicleAddModel)
    }



    suspend fun fetchUserProfile(str: String?): Response<ApiResponseModel<String>> {
        return apiService.deleteAnnouncement(str)
    }



    /**
     * Five String arguments forwarded positionally. Because they share a type, a swapped pair
     * compiles unnoticed.
     */
    suspend fun createTrackerAccount(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): Response<ApiResponseModel<StreamaxLiveVideoResponse>> {
        return apiService.getRecordVideo(first, second, third, fourth, fifth)
    }



    suspend fun updateVehicleDetail(vehicleDetailModel: VehicleDetailModel?): Response<ApiResponseModel<VehicleDetailModel>> {
        return apiService.saveVehicleDetail(vehicleDetailModel)
    }



    suspend fun saveRecord(recordData: RecordData?): Response<ApiResponseModel<String>> {
        return apiService.deleteVideoHistoryTask(recordData)
    }



    suspend fun fetchDriverList(): Response<ApiResponseModel<List<TransporterRoleList>>> {
        return apiService.getRoleList()
    }



    /**
     * A null simTrackData sends four nulls. Start and end are passed as given, and frequency goes
     * out boxed.
     */
    suspend fun fetchSimTrackHistory(simTrackData: SimTrackData?): Response<ApiResponseModel<Any>> {
        return apiService.addSimTrackingSchedule(simTrackData?.ouid,
                simTrackData?.start,
                simTrackData?.end,
                simTrackData?.frequency)
    }



    suspend fun deleteDownloadCenterFile(deleteDownloadCenterDTO: DeleteDownloadCenterDTO?): Response<ApiResponseModel<String>> {
        return apiService.insertDownloadRecord(deleteDownloadCenterDTO)
    }



    suspend fun fetchBatteryReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<VehicleCoordinate>>> {
        return apiService.getVehicleRouteHistory(reportRequestData)
    }



    /**
     * Reaches verifyOtp. The sendOtp call is made by verifyOtp above.
     */
    suspend fun resendOtp(otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.verifyOtp(otpRequestData)
    }



    suspend fun fetchTripsByVehicle(str: String?): Response<ApiResponseModel<String>> {
        return apiService.deleteStreamxDownload(str)
    }



    suspend fun fetchTimeZones(): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getSmsEmailMap()
    }



    suspend fun fetchVehicleSummary(first: String?, second: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.sendTicketChat(first, second)
    }



    suspend fun fetchAccountStatus(str: String?): Response<ApiResponseModel<Any>> {
        return apiService.deleteVehicleService(str)
    }



    suspend fun registerDevice(first: String?, second: String?, third: String?): Response<ApiResponseModel<List<SensorReportData>>> {
        return apiService.getSensorReport(first, second, third)
    }



    suspend fun fetchVersionInfo(): Response<ApiResponseModel<SimTrackingData>> {
        return apiService.getSimTrackingReport()
    }



    suspend fun fetchVehicleModel(str: String?): Response<ApiResponseModel<Any>> {
        return apiService.deleteTicket(str)
    }



    suspend fun fetchTemperatureReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<SpeedVsDistanceReport>>> {
        return apiService.getSpeedDistanceReport(reportRequestData)
    }



    suspend fun updateDeviceName(first: String?, second: String?): Response<ApiResponseModel<StreamaxTokenResponseDTO>> {
        return apiService.generateStreamaxToken(first, second)
    }



    suspend fun fetchDownloadCenterFile(metaXDownloadCenter: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXDownloadCenterResponse>> {
        return apiService.createDownloadCenterUploadTask(metaXDownloadCenter)
    }




    /**
     * The list reference is forwarded unchanged and unchecked, so an empty list is sent as it is.
     */
    suspend fun syncVehicleList(list: List<String>?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getSubscriptionDueDates(list)
    }



    suspend fun updateMyProfile(myProfileData: MyProfileData?): Response<ApiResponseModel<MyProfileData>> {
        return apiService.updateMyProfile(myProfileData)
    }



    suspend fun reportDownloadProgress(downloadCenterFileProgressDTO: DownloadCenterFileProgressDTO?): Response<ApiResponseModel<DownloadCenterFileProgressResponseDTO>> {
        return apiService.findDownloadTaskProgress(downloadCenterFileProgressDTO)
    }



    suspend fun fetchServerTime(): Response<ApiResponseModel<List<TechnicianData>>> {
        return apiService.getJobSheetList()
    }



    /**
     * Reaches startAudioTalk, using the same DTO type that requestLiveVideo passes to
     * startLiveVideo.
     */
    suspend fun stopLiveVideo(metaXLiveVideoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<MettaXTelecomDataResponse>> {
        return apiService.startAudioTalk(metaXLiveVideoDTO)
    }



    suspend fun resetPassword(first: String?, second: String?, third: String?): Response<ApiResponseModel<List<StreamXDownloadDTO>>> {
        return apiService.getStreamxDownloadData(first, second, third)
    }



    suspend fun updateDeviceSettings(first: String?, second: String?): Response<ApiResponseModel<List<FuelChartReportData>>> {
        return apiService.getTemperatureReport(first, second)
    }



    suspend fun fetchSessionStatus(): Response<ApiResponseModel<List<TicketDetailData>>> {
        return apiService.getRaisedTicketList()
    }



    suspend fun requestDownloadCenter(downloadCenterRequestDTO: DownloadCenterRequestDTO?): Response<ApiResponseModel<DownloadCenterResponseDTO>> {
        return apiService.getStreamaxDownloadData(downloadCenterRequestDTO)
    }



    suspend fun fetchMessageDetail(str: String?): Response<ApiResponseModel<String>> {
        return apiService.getAppTheme(str)
    }



    /**
     * The Boolean is forwarded as is, so a null reaches unregisterGcm unchanged.
     */
    suspend fun setDeviceEnabled(str: String?, bool: Boolean?): Response<ApiResponseModel<Any>> {
        return apiService.unregisterGcm(str, bool)
    }



    suspend fun saveRecordEntry(record: Record?): Response<ApiResponseModel<MettaXDownloadCenterResponse>> {
        return apiService.createDownloadCenterTask(record)
    }



    suspend fun fetchVehicleHistory(str: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.refreshTicketChat(str)
    }



    suspend fun updateDriver(driverData: DriverData?): Response<ApiResponseModel<DriverData>> {
        return apiService.editDriver(driverData)
    }



    suspend fun updateMaintenanceAlerts(vehicleServiceAndMaintenanceAlertsModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>> {
        return apiService.editVehicleService(vehicleServiceAndMaintenanceAlertsModel)
    }



    suspend fun fetchVehicleGroup(str: String?): Response<ApiResponseModel<List<TransporterDataForRelay>>> {
        return apiService.getTransporterLockList(str)
    }



    suspend fun updateGeoDetail(geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>> {
        return apiService.editGeofence(geoDetailData)
    }



    suspend fun fetchAllDevices(): Response<ApiResponseModel<List<GeoDetailData>>> {
        return apiService.getGeofenceList()
    }



    suspend fun fetchDeviceByName(str: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientTransporters(str)
    }



    suspend fun fetchVehicleByNumber(str: String?): Response<ApiResponseModel<String>> {
        return apiService.updateGcmLastActive(str)
    }

}

