/*
 * Routes app requests to the TrackerApi service and hands its Retrofit Response objects back to
 * callers. A call enters a suspend method here, becomes one call on the held apiService, and the
 * awaited Response comes back without its ApiResponseModel body being unwrapped, so callers check
 * success and read the body themselves. Most methods forward their arguments as received. Several
 * instead take one request object and read its properties into separate arguments, and for those a
 * null object becomes a set of null arguments rather than an error. The held TrackerApi is the
 * only state and nothing is stored between calls, so this class imposes no order on them.
 */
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
 * Nothing here catches, retries or caches, so any exception from the call reaches the caller. Each
 * method bears the name of the endpoint it reaches.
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
        // Passing a different TrackerApi here, such as a test double, redirects every method
        // below, since each one calls through this field.
        this.apiService = apiService;
    }



    /**
     * Passes the report request through untouched, null included. The result keeps the ArrayList
     * type of the service call, which getStatusReportV4 also uses with the same request type.
     */
    suspend fun getStatusReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>> {
        return apiService.getStatusReport(reportRequestData)
    }



    /**
     * Returns TravelSummaryRecord items, a different element type from the TravelSummaryModel list
     * that getTravelSummaryReport returns for the same request type.
     */
    suspend fun getStoppageSummaryReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryRecord>>> {
        return apiService.getStoppageSummaryReport(reportRequestData)
    }



    /**
     * The payload is typed Any, so nothing typed can be read from the body. Callers can rely only
     * on the Response and the wrapper itself.
     */
    suspend fun setSensorMode(sensorDTO: SensorDTO?): Response<ApiResponseModel<Any>> {
        return apiService.setSensorMode(sensorDTO)
    }



    /**
     * Shares both its request type and its List<VideoAnalysisDataDTO> result with getDmsReport and
     * getDbViolationReport. Only the service method called differs.
     */
    suspend fun getAdasReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getAdasReport(reportRequestData)
    }



    /**
     * Takes no arguments. The map comes back as the service built it, and no keys are filtered or
     * sorted here.
     */
    suspend fun getGroupList(): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getGroupList()
    }



    /**
     * The saved settings come back as the same DTO type that was sent, so a caller can replace its
     * local copy with the returned body.
     */
    suspend fun saveUserProfileSetting(userProfileSettingDTO: UserProfileSettingDTO?): Response<ApiResponseModel<UserProfileSettingDTO>> {
        return apiService.saveUserProfileSetting(userProfileSettingDTO)
    }




    /**
     * The Int? is passed on boxed or as null. The address arrives as a single String payload in
     * the wrapper.
     */
    suspend fun getAddressByRefk(refk: Int?): Response<ApiResponseModel<String>> {
        return apiService.getAddressByRefk(refk)
    }



    /**
     * The keys of the returned map are not checked here. getTransporterVehicle and
     * getLiveTrackProjection return the same Map<String, VehicleData> shape.
     */
    suspend fun getVehicleInfo(transporter: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getVehicleInfo(transporter)
    }



    /**
     * A null vehicleProfileUpdate still calls editVehicle, with all eleven values null. Otherwise
     * the values go out positionally: new number, alias, vehicle id, mileage, overspeed, vehicle
     * type, odometer, driver phone, two remarks, loading status. Reordering them sends a value
     * under the wrong parameter. Mileage goes out as a boxed Double, overspeed and odometer as
     * boxed Ints.
     */
    suspend fun editVehicle(vehicleProfileUpdate: VehicleProfileUpdate?): Response<ApiResponseModel<VehicleData>> {
        // Unlike the DTO pass-throughs, the profile object itself never reaches the service; only
        // the eleven values read here do. A new property on VehicleProfileUpdate is not sent until
        // it is added to this argument list.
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



    /**
     * Sends an AlarmRequestDTO and yields one AlarmData in the wrapper, with no conversion either
     * way.
     */
    suspend fun videoFileSearch(alarmRequestDTO: AlarmRequestDTO?): Response<ApiResponseModel<AlarmData>> {
        return apiService.videoFileSearch(alarmRequestDTO)
    }



    /**
     * A null ouid is forwarded as null. The drivers come back as a List, and an empty list is
     * returned to the caller as is.
     */
    suspend fun getDriversByOuid(ouid: String?): Response<ApiResponseModel<List<DriverData>>> {
        return apiService.getDriversByOuid(ouid)
    }



    /**
     * The three bodies are forwarded in the order received. They share a type, so swapping them
     * compiles and puts them in the wrong slots.
     */
    suspend fun uploadFileToS3(file: MultipartBody.Part?,
                                       fileName: RequestBody?, oldFileName: RequestBody?, rootClient: RequestBody?): Response<ApiResponseModel<UploadFileDto>> {
        // The file part comes first and is separate from the three text bodies. A null part is
        // passed on, not rejected here.
        return apiService.uploadFileToS3(file, fileName, oldFileName, rootClient)
    }



    /**
     * getDriverAllocationReport takes the same SearchDTO type, so one search object can feed both
     * calls.
     */
    suspend fun getAnalyticsDashboardData(searchDTO: SearchDTO?): Response<ApiResponseModel<AnalyticsDashboardDTO>> {
        return apiService.getAnalyticsDashboardData(searchDTO)
    }



    /**
     * The vehicleId goes out as given. The result is a map, not a single VehicleData, even for one
     * id.
     */
    suspend fun getTransporterVehicle(vehicleId: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getTransporterVehicle(vehicleId)
    }



    /**
     * Uses the same MetaXPlaybackDTO type as getMetaXPlaybackList, but here the payload is a plain
     * String rather than a list.
     */
    suspend fun uploadVideoHistory(metaXPlaybackDTO: MetaXPlaybackDTO?): Response<ApiResponseModel<String>> {
        return apiService.uploadVideoHistory(metaXPlaybackDTO)
    }



    /**
     * Takes no input. The announcement arrives wrapped, and a missing body is left for the caller
     * to handle.
     */
    suspend fun getAnnouncementPopup(): Response<ApiResponseModel<AnnouncementData>> {
        return apiService.getAnnouncementPopup()
    }



    /**
     * Returns a List<VehicleData>, unlike getVehicleInfo and getLiveTrackProjection, which return
     * maps of the same element type.
     */
    suspend fun getTransporterVehiclesProjection(): Response<ApiResponseModel<List<VehicleData>>> {
        return apiService.getTransporterVehiclesProjection()
    }



    /**
     * Forwards an UploadForHowenDevice object as is and returns UploadResponseData. No fields are
     * read or checked here.
     */
    suspend fun insertStreamaxDownloadData(uploadForHowenDevice: UploadForHowenDevice?): Response<ApiResponseModel<UploadResponseData>> {
        return apiService.insertStreamaxDownloadData(uploadForHowenDevice)
    }



    /**
     * The credentials travel inside the request object untouched. registerGcm, sendOtp and
     * verifyOtp return the same LoginData type.
     */
    suspend fun signIn(loginRequestData: LoginRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.signIn(loginRequestData)
    }



    /**
     * The two strings go out in this order: type first, month detail second. Either may be null.
     */
    suspend fun searchVehicleLogReport(type: String?, monthDetail: String?): Response<ApiResponseModel<List<VehicleLogDetailData>>> {
        return apiService.searchVehicleLogReport(type, monthDetail)
    }



    /**
     * The StreamaxUploadResponse body is returned unread, so the caller must pull anything it
     * needs from the body.
     */
    suspend fun createStreamaxRecordTask(uploadStreamaxDTO: UploadStreamaxDTO?): Response<ApiResponseModel<StreamaxUploadResponse>> {
        return apiService.createStreamaxRecordTask(uploadStreamaxDTO)
    }



    /**
     * The payload is a Set<String>, so it holds no duplicate entries.
     */
    suspend fun getUserAuthorities(): Response<ApiResponseModel<Set<String>>> {
        return apiService.getUserAuthorities()
    }



    /**
     * Takes the client's username and returns a String-to-String map. Neither keys nor values are
     * checked here.
     */
    suspend fun getClientVehicles(clientUsername: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientVehicles(clientUsername)
    }



    /**
     * Client comes before transporter. Both are Strings, so swapping them compiles and queries the
     * wrong pair. getExpiredSubscriptions takes the same two values in the same order.
     */
    suspend fun getSubscriptionChanges(client: String?, transporter: String?): Response<ApiResponseModel<List<SubscriptionChangedDTO>>> {
        return apiService.getSubscriptionChanges(client, transporter)
    }



    /**
     * Returns a single Vault, the same type that saveVault sends.
     */
    suspend fun getVaultList(ouid: String?): Response<ApiResponseModel<Vault>> {
        return apiService.getVaultList(ouid)
    }



    /**
     * Only the ChannelRequestDTO goes out. The returned ChannelVideo list is not filtered or
     * sorted.
     */
    suspend fun getEvidenceVideoList(channelRequestDTO: ChannelRequestDTO?): Response<ApiResponseModel<List<ChannelVideo>>> {
        return apiService.getEvidenceVideoList(channelRequestDTO)
    }



    /**
     * The ouid is the only input, and the token DTO comes back in the wrapper. Nothing here stores
     * the token for later calls.
     */
    suspend fun signInHowen(ouid: String?): Response<ApiResponseModel<HowenTokenResponseDTO>> {
        return apiService.signInHowen(ouid)
    }



    /**
     * Takes no input and returns ClientTransporterData items, while getClientTransporters returns
     * a plain map for one client.
     */
    suspend fun getTransporterList(): Response<ApiResponseModel<List<ClientTransporterData>>> {
        return apiService.getTransporterList()
    }




    /**
     * The two strings go first, then the four ints in the order given, each boxed. All
     * four ints share a type, so swapping two still compiles but changes the request.
     */
    suspend fun liveVideo(key: String?, terid: String?, chl: Int, audio: Int, st: Int, port: Int): Response<ApiResponseModel<StreamaxLiveVideoResponse>> {
        // For example, liveVideo(k, t, 2, 0, 1, 9000) sends chl=2, audio=0, st=1 and port=9000, in
        // that order after key and terid.
        return apiService.liveVideo(key, terid, chl, audio, st,
                port)
    }



    /**
     * Shares CoinAttachmentDto with getExpiringCoinReport, but the two return different element
     * types.
     */
    suspend fun getCoinAttachmentReports(coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<VehicleCoinAttachModel>>> {
        return apiService.getCoinAttachmentReports(coinAttachmentDto)
    }



    /**
     * The ouids String is forwarded as one value and never split here.
     */
    suspend fun getLockReportDetail(ouids: String?): Response<ApiResponseModel<List<LockHistoryDTO>>> {
        return apiService.getLockReportDetail(ouids)
    }



    /**
     * The CoinDistributionDto goes out unchanged, and UserCoinDistributionModel items come back as
     * a List.
     */
    suspend fun getCoinTransferReports(coinDistributionDto: CoinDistributionDto?): Response<ApiResponseModel<List<UserCoinDistributionModel>>> {
        return apiService.getCoinTransferReports(coinDistributionDto)
    }



    /**
     * A null lockData still calls lockVehicle, with ouid, medium and request type all null.
     */
    suspend fun lockVehicle(lockData: LockData?): Response<ApiResponseModel<Any>> {
        // Three values are read from LockData in the order ouid, medium, request type. The
        // LockData object itself is not sent.
        return apiService.lockVehicle(lockData?.ouid,
                lockData?.medium,
                lockData?.requestType)
    }



    /**
     * The payload is a String-to-String map, so any numeric content arrives as text and the caller
     * must parse it.
     */
    suspend fun getAvailableCoins(client: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getAvailableCoins(client)
    }



    /**
     * Sends a MetaXLiveVideoDTO and returns a String payload. startAudioTalk takes the same DTO
     * type but returns a different response type.
     */
    suspend fun startLiveVideo(metaXLiveVideoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<String>> {
        return apiService.startLiveVideo(metaXLiveVideoDTO)
    }



    /**
     * The custom fields come back as a List for this vehicleId. saveDynamicFields is the write
     * call, and it takes CustomFieldSaveDTO.
     */
    suspend fun getVehicleCustomFields(vehicleId: String?): Response<ApiResponseModel<List<CustomFieldData>>> {
        return apiService.getVehicleCustomFields(vehicleId)
    }



    /**
     * Uses MetaXPlaybackDTO like uploadVideoHistory, but returns a list of playback entries.
     */
    suspend fun getMetaXPlaybackList(metaXPlaybackDTO: MetaXPlaybackDTO?): Response<ApiResponseModel<List<MetaXPlaybackListDTO>>> {
        return apiService.getMetaXPlaybackList(metaXPlaybackDTO)
    }



    /**
     * Has the same request and result types as getAdasReport, and the ReportRequestData passes
     * through unchanged.
     */
    suspend fun getDmsReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getDmsReport(reportRequestData)
    }



    /**
     * Takes MetaXPlayVideo and returns a String payload. replayVideoHistorySet uses a separate
     * request type for a String result.
     */
    suspend fun replayVideoHistory(metaXPlayVideo: MetaXPlayVideo?): Response<ApiResponseModel<String>> {
        return apiService.replayVideoHistory(metaXPlayVideo)
    }



    /**
     * Each row is a String-to-String map, so figures arrive as text and need parsing before any
     * arithmetic.
     */
    suspend fun getDistanceReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<Map<String, String>>>> {
        return apiService.getDistanceReport(reportRequestData)
    }



    /**
     * The replay request goes out unchanged. A null is forwarded, not rejected.
     */
    suspend fun replayVideoHistorySet(metaXPlackBackReplayRequestDTO: MetaXPlackBackReplayRequestDTO?): Response<ApiResponseModel<String>> {
        return apiService.replayVideoHistorySet(metaXPlackBackReplayRequestDTO)
    }



    /**
     * Returns TravelSummaryModel items from the same ReportRequestData type that
     * getStoppageSummaryReport uses.
     */
    suspend fun getTravelSummaryReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryModel>>> {
        return apiService.getTravelSummaryReport(reportRequestData)
    }



    /**
     * duration is a non-null Int, so callers must supply a value. Zero or negative numbers are
     * forwarded without a range check. The map argument is a single String, not a Map.
     */
    suspend fun saveMultishareVehicles(ouidsVehicleNameMap: String?, duration: Int): Response<ApiResponseModel<String>> {
        return apiService.saveMultishareVehicles(ouidsVehicleNameMap, duration)
    }



    /**
     * Returns the same Map<String, String> shape as getClientVehicles, for the given client.
     */
    suspend fun getClientDevices(client: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientDevices(client)
    }



    /**
     * Forwards a HowenPlaybackListDTO and returns FileData without reading either.
     */
    suspend fun fileData(howenPlaybackListDTO: HowenPlaybackListDTO?): Response<ApiResponseModel<FileData>> {
        return apiService.fileData(howenPlaybackListDTO)
    }

    /**
     * Uses SearchDTO like getAnalyticsDashboardData. The driver assignment records come back as a
     * List.
     */
    suspend fun getDriverAllocationReport(searchDTO: SearchDTO?): Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>> {
        return apiService.getDriverAllocationReport(searchDTO)
    }




    /**
     * Takes no input. The returned MyProfileData is the type that updateMyProfile sends and
     * returns.
     */
    suspend fun getMyProfile(): Response<ApiResponseModel<MyProfileData>> {
        return apiService.getMyProfile()
    }



    /**
     * Takes no owner id, unlike getDriversByOuid, but both return List<DriverData>.
     */
    suspend fun getDriverList(): Response<ApiResponseModel<List<DriverData>>> {
        return apiService.getDriverList()
    }



    /**
     * A null ticketDetailData still calls saveTicket with four null values. Phone, email,
     * description and type are passed in that order.
     */
    suspend fun saveTicket(ticketDetailData: TicketDetailData?): Response<ApiResponseModel<Any>> {
        // The TicketDetailData object itself is not sent; only these four properties are, so any
        // other fields on it are dropped.
        return apiService.saveTicket(ticketDetailData?.phoneNo,
                ticketDetailData?.email,
                ticketDetailData?.description,
                ticketDetailData?.type)
    }



    /**
     * Has the same request and result types as getAdasReport and getDmsReport, and forwards them
     * without change.
     */
    suspend fun getDbViolationReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>> {
        return apiService.getDbViolationReport(reportRequestData)
    }



    /**
     * Reaches findVideoProgress, and no other call is made.
     */
    suspend fun findVideoProgress(refreshRequestDTO: RefreshRequestDTO?): Response<ApiResponseModel<RefreshData>> {
        // Returns RefreshData. findDownloadTaskProgress is a separate progress call that takes
        // DownloadCenterFileProgressDTO.
        return apiService.findVideoProgress(refreshRequestDTO)
    }



    /**
     * The history rows come back as ELockReportResponseModel items from a plain ReportRequestData.
     */
    suspend fun getElockHistoryReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<ELockReportResponseModel>>> {
        return apiService.getElockHistoryReport(reportRequestData)
    }



    /**
     * The registration request passes through, and the reply is typed LoginData, the same as
     * signIn.
     */
    suspend fun registerGcm(gcmRegisterData: GcmRegisterData?): Response<ApiResponseModel<LoginData>> {
        return apiService.registerGcm(gcmRegisterData)
    }



    /**
     * Takes client then transporter, as getSubscriptionChanges does, and returns
     * SubscriptionExpiredReportData items.
     */
    suspend fun getExpiredSubscriptions(client: String?, transporter: String?): Response<ApiResponseModel<List<SubscriptionExpiredReportData>>> {
        return apiService.getExpiredSubscriptions(client, transporter)
    }



    suspend fun removeDriver(first: String?, second: String?): Response<ApiResponseModel<DriverData>> {
        return apiService.removeDriver(second)
    }




    /**
     * Takes the same CoinAttachmentDto as getCoinAttachmentReports but returns
     * ExpiringCoinReportDto items.
     */
    suspend fun getExpiringCoinReport(coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<ExpiringCoinReportDto>>> {
        return apiService.getExpiringCoinReport(coinAttachmentDto)
    }



    /**
     * Returns the ticket as TicketDetailData, the same type that refreshTicketChat and
     * sendTicketChat return.
     */
    suspend fun reopenTicketChat(ticketId: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.reopenTicketChat(ticketId)
    }



    /**
     * Uses FuelReportRequestData like getFuelConsumptionReport and getFuelInfoCharts. This one
     * sends the whole object rather than selected fields.
     */
    suspend fun getFuelFillReport(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelFillReportNewDto>> {
        return apiService.getFuelFillReport(fuelReportRequestData)
    }



    /**
     * The payload is typed Any, so only the Response and the wrapper report the outcome.
     */
    suspend fun saveEnquiry(enquiryData: EnquiryData?): Response<ApiResponseModel<Any>> {
        return apiService.saveEnquiry(enquiryData)
    }



    /**
     * Saves and returns DriverData. editDriver takes and returns the same type through its own
     * service call.
     */
    suspend fun saveDriver(driverData: DriverData?): Response<ApiResponseModel<DriverData>> {
        return apiService.saveDriver(driverData)
    }


    /**
     * Takes no input. Fuel info comes back keyed by String in a map.
     */
    suspend fun getMaxFuelInfo(): Response<ApiResponseModel<Map<String, VehicleFuelInfo>>> {
        return apiService.getMaxFuelInfo()
    }



    /**
     * Shares OtpRequestData with verifyOtp. Nothing here links the two calls or keeps any state
     * between them.
     */
    suspend fun sendOtp(otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.sendOtp(otpRequestData)
    }



    /**
     * The SimDetail is forwarded as is, and the outcome is typed Any.
     */
    suspend fun addSimVehicle(simDetail: SimDetail?): Response<ApiResponseModel<Any>> {
        return apiService.addSimVehicle(simDetail)
    }



    /**
     * The whole FuelReportRequestData goes out, whereas getFuelInfoCharts sends only four of its
     * properties.
     */
    suspend fun getFuelConsumptionReport(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelConsumptionNewResponseDTO>> {
        return apiService.getFuelConsumptionReport(fuelReportRequestData)
    }



    /**
     * Sends CustomFieldSaveDTO, but the reply is typed NewVehicleAddModel, the type saveNewVehicle
     * returns.
     */
    suspend fun saveDynamicFields(customFieldSaveDTO: CustomFieldSaveDTO?): Response<ApiResponseModel<NewVehicleAddModel>> {
        return apiService.saveDynamicFields(customFieldSaveDTO)
    }



    /**
     * Shares MetaXDownloadCenter with createDownloadCenterUploadTask. Here the reply is
     * MettaXAlarmResponse.
     */
    suspend fun getAlarmFilePage(metaXDownloadCenter: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXAlarmResponse>> {
        return apiService.getAlarmFilePage(metaXDownloadCenter)
    }



    /**
     * City then state, both Strings, so their order matters. A list of price details comes back.
     */
    suspend fun getFuelPriceByCityState(city: String?, state: String?): Response<ApiResponseModel<List<FuelPriceDetailData>>> {
        return apiService.getFuelPriceByCityState(city, state)
    }



    /**
     * Sends and receives Device, so the returned object can replace the one sent.
     */
    suspend fun saveDevice(device: Device?): Response<ApiResponseModel<Device>> {
        return apiService.saveDevice(device)
    }



    /**
     * The filter request goes through unchanged, and an empty result list is passed back as is.
     */
    suspend fun getStreamxAlarmList(streamaxAlarmFilterRequest: StreamaxAlarmFilterRequest?): Response<ApiResponseModel<List<StreamaxAlarmResponseDTO>>> {
        return apiService.getStreamxAlarmList(streamaxAlarmFilterRequest)
    }



    /**
     * A null request still calls getFuelInfoCharts with all four values null. The interval is
     * boxed only when the request exists.
     */
    suspend fun getFuelInfoCharts(fuelReportRequestData: FuelReportRequestData?): Response<ApiResponseModel<FuelChartFinalResponse>> {
        return apiService.getFuelInfoCharts(fuelReportRequestData?.ouid,
                fuelReportRequestData?.dateRange,
                fuelReportRequestData?.format,
                fuelReportRequestData?.interval)
    }



    /**
     * Sends and returns GeoDetailData. editGeofence uses the same type through its own service
     * call.
     */
    suspend fun saveGeofence(geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>> {
        return apiService.saveGeofence(geoDetailData)
    }



    /**
     * Takes no input. Answers come back as TicketDetailData items, the same type
     * getRaisedTicketList returns.
     */
    suspend fun getTicketAnswers(): Response<ApiResponseModel<List<TicketDetailData>>> {
        return apiService.getTicketAnswers()
    }



    /**
     * Forwards a ReportRequestData and returns FuelSummaryData items.
     */
    suspend fun getFuelDetailSummary(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<FuelSummaryData>>> {
        return apiService.getFuelDetailSummary(reportRequestData)
    }



    /**
     * The reply carries the same LoginHistoryData type that was sent.
     */
    suspend fun saveLoginHistory(loginHistoryData: LoginHistoryData?): Response<ApiResponseModel<LoginHistoryData>> {
        return apiService.saveLoginHistory(loginHistoryData)
    }



    /**
     * DriverAssignData goes out, and the same type comes back.
     */
    suspend fun assignDriver(driverAssignData: DriverAssignData?): Response<ApiResponseModel<DriverAssignData>> {
        return apiService.assignDriver(driverAssignData)
    }



    /**
     * Takes its own PoiRequestModel rather than ReportRequestData.
     */
    suspend fun getPoiReport(poiRequestModel: PoiRequestModel?): Response<ApiResponseModel<List<PoiReportResponseModel>>> {
        return apiService.getPoiReport(poiRequestModel)
    }



    /**
     * The alert data is forwarded whole, and the outcome is typed Any.
     */
    suspend fun saveMaintenanceAlert(maintenanceAlertData: MaintenanceAlertData?): Response<ApiResponseModel<Any>> {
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



    /**
     * Returns DayWiseKm items for the given report request.
     */
    suspend fun getDaywiseKmReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<DayWiseKm>>> {
        return apiService.getDaywiseKmReport(reportRequestData)
    }



    /**
     * Shares its types with editVehicleService. Which method is called decides the service call,
     * not any field here.
     */
    suspend fun saveVehicleService(vehicleServiceAndMaintenanceAlertsModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>> {
        return apiService.saveVehicleService(vehicleServiceAndMaintenanceAlertsModel)
    }



    /**
     * Takes no input. The result is typed Any, so callers read only the status and the wrapper.
     */
    suspend fun checkSubscription(): Response<ApiResponseModel<Any>> {
        return apiService.checkSubscription()
    }



    /**
     * Returns one VehicleCoordinate, whereas getVehicleRouteHistory returns an ArrayList of them.
     */
    suspend fun getHistoricalLocation(historyLocationRequestData: HistoryLocationRequestData?): Response<ApiResponseModel<VehicleCoordinate>> {
        return apiService.getHistoricalLocation(historyLocationRequestData)
    }



    /**
     * Sends and returns PaymentDetailModel. verifyRazorpaySignature is a separate call that sends
     * only four values.
     */
    suspend fun savePaymentDetail(paymentDetailModel: PaymentDetailModel?): Response<ApiResponseModel<PaymentDetailModel>> {
        return apiService.savePaymentDetail(paymentDetailModel)
    }



    /**
     * Precondition: metaXTBCommandRequestModel must not be null. Its getters are called without a
     * guard, so a null model throws NullPointerException before any request is made.
     */
    suspend fun sendVideoCommand(metaXTBCommandRequestModel: MetaXTBCommandRequestModel): Response<ApiResponseModel<String>> {
        // Only ouid and command are read from the model and sent, in that order.
        return apiService.sendVideoCommand(metaXTBCommandRequestModel.ouid,
                metaXTBCommandRequestModel.command)
    }



    /**
     * Has the same input and ArrayList result as getStatusReport. Only the service method differs.
     */
    suspend fun getStatusReportV4(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>> {
        return apiService.getStatusReportV4(reportRequestData)
    }



    /**
     * Sends the job sheet data and returns TechnicianData, the element type of getJobSheetList.
     */
    suspend fun closeJobSheet(techJobSheetClosedData: TechJobSheetClosedData?): Response<ApiResponseModel<TechnicianData>> {
        return apiService.closeJobSheet(techJobSheetClosedData)
    }



    /**
     * Forwards CompleteTaskRequestDTO and returns StreamXCompleteTaskResponse.
     */
    suspend fun completeStreamXTask(completeTaskRequestDTO: CompleteTaskRequestDTO?): Response<ApiResponseModel<StreamXCompleteTaskResponse>> {
        return apiService.completeStreamXTask(completeTaskRequestDTO)
    }



    /**
     * The ouids String is sent as one value. The map result has the same shape as
     * getVehicleInfo's.
     */
    suspend fun getLiveTrackProjection(ouids: String?): Response<ApiResponseModel<Map<String, VehicleData>>> {
        return apiService.getLiveTrackProjection(ouids)
    }



    /**
     * TransporterModel goes out, and the reply is a distinct TransporterResponseModel type.
     */
    suspend fun saveTransporter(transporterModel: TransporterModel?): Response<ApiResponseModel<TransporterResponseModel>> {
        return apiService.saveTransporter(transporterModel)
    }



    /**
     * Unlike reopenTicketChat, refreshTicketChat and sendTicketChat, this returns Any rather than
     * TicketDetailData.
     */
    suspend fun completeTicketChat(ticketId: String?): Response<ApiResponseModel<Any>> {
        return apiService.completeTicketChat(ticketId)
    }



    /**
     * Returns Any, although saveVehicleService and editVehicleService return
     * ServiceMaintenanceDTO, so callers must cast or parse the payload.
     */
    suspend fun getVehicleService(vehicleId: String?): Response<ApiResponseModel<Any>> {
        return apiService.getVehicleService(vehicleId)
    }



    suspend fun saveTransporterAccess(transporterAccessDTO: TransporterAccessDTO?): Response<ApiResponseModel<TransporterAccessDTO>> {
        return apiService.saveTransporterAccess(transporterAccessDTO)
    }



    /**
     * A null request sends four nulls. Order id, payment id, signature and account id are
     * positional and all Strings-typed getters, so they must stay in this order.
     */
    suspend fun verifyRazorpaySignature(paymentSignatureRequestModal: PaymentSignatureRequestModal?): Response<ApiResponseModel<Any>> {
        return apiService.verifyRazorpaySignature(paymentSignatureRequestModal?.orderId,
                paymentSignatureRequestModal?.razorpayPaymentId,
                paymentSignatureRequestModal?.razorpaySignature,
                paymentSignatureRequestModal?.accountId)
    }



    /**
     * The payload is typed Any, so the caller must work out its structure.
     */
    suspend fun getNotifications(ouid: String?): Response<ApiResponseModel<Any>> {
        return apiService.getNotifications(ouid)
    }



    /**
     * Sends a Vault, the type getVaultList returns. The reply is typed Any.
     */
    suspend fun saveVault(vault: Vault?): Response<ApiResponseModel<Any>> {
        return apiService.saveVault(vault)
    }



    /**
     * The token comes back as a String payload, and nothing here keeps it.
     */
    suspend fun createMettaXToken(metaXTokenDTO: MetaXTokenDTO?): Response<ApiResponseModel<String>> {
        return apiService.createMettaXToken(metaXTokenDTO)
    }



    /**
     * Six strings, then one boxed int, all positional. The six share the String type,
     * so the compiler cannot catch a swapped pair.
     */
    suspend fun getStreamaxFileList(key: String?, terid: String?, startTime: String?, endTime: String?, chl: String?,
                                      ft: String?, st: Int): Response<ApiResponseModel<List<StreamaxHistoryResponseDTO>>> {
        // For example, getStreamaxFileList(k, t, s, e, "1", "2", 0) sends chl "1", ft "2" and st
        // 0. Note that chl is a String here but an Int in liveVideo.
        return apiService.getStreamaxFileList(key, terid, startTime, endTime, chl, ft, st)
    }



    suspend fun saveNewVehicle(newVehicleAddModel: NewVehicleAddModel?): Response<ApiResponseModel<NewVehicleAddModel>> {
        // Sends and returns NewVehicleAddModel, the same type saveDynamicFields returns.
        return apiService.saveNewVehicle(newVehicleAddModel)
    }



    suspend fun deleteAnnouncement(announcementId: String?): Response<ApiResponseModel<String>> {
        // The announcement id goes out alone, and the result is a String payload.
        return apiService.deleteAnnouncement(announcementId)
    }



    /**
     * Five String arguments forwarded positionally. Because they share a type, a swapped pair
     * compiles unnoticed.
     */
    suspend fun getRecordVideo(key: String?, terid: String?, startTime: String?, endTime: String?, chl: String?): Response<ApiResponseModel<StreamaxLiveVideoResponse>> {
        // Returns StreamaxLiveVideoResponse, the same type liveVideo returns, but takes chl as a
        // String here.
        return apiService.getRecordVideo(key, terid, startTime, endTime, chl)
    }



    suspend fun saveVehicleDetail(vehicleDetailModel: VehicleDetailModel?): Response<ApiResponseModel<VehicleDetailModel>> {
        // Sends and returns VehicleDetailModel.
        return apiService.saveVehicleDetail(vehicleDetailModel)
    }



    suspend fun deleteVideoHistoryTask(recordData: RecordData?): Response<ApiResponseModel<String>> {
        // Takes RecordData, while createDownloadCenterTask takes Record. The two are distinct
        // types.
        return apiService.deleteVideoHistoryTask(recordData)
    }



    /**
     * Takes no input and returns TransporterRoleList items.
     */
    suspend fun getRoleList(): Response<ApiResponseModel<List<TransporterRoleList>>> {
        return apiService.getRoleList()
    }



    /**
     * A null simTrackData sends four nulls. Start and end are passed as given, and frequency goes
     * out boxed.
     */
    suspend fun addSimTrackingSchedule(simTrackData: SimTrackData?): Response<ApiResponseModel<Any>> {
        return apiService.addSimTrackingSchedule(simTrackData?.ouid,
                simTrackData?.start,
                simTrackData?.end,
                simTrackData?.frequency)
    }



    /**
     * The DeleteDownloadCenterDTO is forwarded whole, and the reply is a String payload.
     */
    suspend fun insertDownloadRecord(deleteDownloadCenterDTO: DeleteDownloadCenterDTO?): Response<ApiResponseModel<String>> {
        return apiService.insertDownloadRecord(deleteDownloadCenterDTO)
    }



    /**
     * Returns an ArrayList of VehicleCoordinate points for the report request.
     */
    suspend fun getVehicleRouteHistory(reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<VehicleCoordinate>>> {
        return apiService.getVehicleRouteHistory(reportRequestData)
    }



    /**
     * Returns LoginData, the same type signIn and sendOtp return.
     */
    suspend fun verifyOtp(otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>> {
        return apiService.verifyOtp(otpRequestData)
    }



    /**
     * The taskId is forwarded as one String. A null is not rejected here.
     */
    suspend fun deleteStreamxDownload(taskId: String?): Response<ApiResponseModel<String>> {
        return apiService.deleteStreamxDownload(taskId)
    }



    /**
     * Takes no input and returns a String-to-String map.
     */
    suspend fun getSmsEmailMap(): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getSmsEmailMap()
    }



    /**
     * Takes ticketId then msg. Both are Strings, so swapping them compiles and sends the text as
     * the id.
     */
    suspend fun sendTicketChat(ticketId: String?, msg: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.sendTicketChat(ticketId, msg)
    }



    /**
     * Sends only the serviceId, and the result is typed Any.
     */
    suspend fun deleteVehicleService(serviceId: String?): Response<ApiResponseModel<Any>> {
        return apiService.deleteVehicleService(serviceId)
    }



    /**
     * ouid, dateRange and type are three Strings sent in that order, so the compiler cannot catch
     * a swap.
     */
    suspend fun getSensorReport(ouid: String?, dateRange: String?, type: String?): Response<ApiResponseModel<List<SensorReportData>>> {
        return apiService.getSensorReport(ouid, dateRange, type)
    }



    /**
     * Takes no input and returns one SimTrackingData object, not a list.
     */
    suspend fun getSimTrackingReport(): Response<ApiResponseModel<SimTrackingData>> {
        return apiService.getSimTrackingReport()
    }



    /**
     * Sends only the ticketId, and the result is typed Any.
     */
    suspend fun deleteTicket(ticketId: String?): Response<ApiResponseModel<Any>> {
        return apiService.deleteTicket(ticketId)
    }



    /**
     * Forwards a ReportRequestData and returns SpeedVsDistanceReport items.
     */
    suspend fun getSpeedDistanceReport(reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<SpeedVsDistanceReport>>> {
        return apiService.getSpeedDistanceReport(reportRequestData)
    }



    /**
     * Username and password are forwarded as given and not kept here. The token DTO is returned in
     * the wrapper.
     */
    suspend fun generateStreamaxToken(username: String?, password: String?): Response<ApiResponseModel<StreamaxTokenResponseDTO>> {
        return apiService.generateStreamaxToken(username, password)
    }



    /**
     * Shares MetaXDownloadCenter with getAlarmFilePage and returns the same response type as
     * createDownloadCenterTask.
     */
    suspend fun createDownloadCenterUploadTask(metaXDownloadCenter: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXDownloadCenterResponse>> {
        return apiService.createDownloadCenterUploadTask(metaXDownloadCenter)
    }




    /**
     * The list reference is forwarded unchanged and unchecked, so an empty list is sent as it is.
     */
    suspend fun getSubscriptionDueDates(list: List<String>?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getSubscriptionDueDates(list)
    }



    /**
     * Sends and returns MyProfileData, the type getMyProfile returns.
     */
    suspend fun updateMyProfile(myProfileData: MyProfileData?): Response<ApiResponseModel<MyProfileData>> {
        return apiService.updateMyProfile(myProfileData)
    }



    /**
     * Forwards the progress DTO and returns its matching response DTO. Nothing here repeats the
     * call, so any polling is up to the caller.
     */
    suspend fun findDownloadTaskProgress(downloadCenterFileProgressDTO: DownloadCenterFileProgressDTO?): Response<ApiResponseModel<DownloadCenterFileProgressResponseDTO>> {
        return apiService.findDownloadTaskProgress(downloadCenterFileProgressDTO)
    }



    /**
     * Takes no input and returns TechnicianData items, the type closeJobSheet returns.
     */
    suspend fun getJobSheetList(): Response<ApiResponseModel<List<TechnicianData>>> {
        return apiService.getJobSheetList()
    }



    /**
     * Reaches startAudioTalk, using the same DTO type that startLiveVideo passes to
     * its endpoint.
     */
    suspend fun startAudioTalk(metaXLiveVideoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<MettaXTelecomDataResponse>> {
        // Returns MettaXTelecomDataResponse rather than the String that startLiveVideo returns.
        return apiService.startAudioTalk(metaXLiveVideoDTO)
    }



    /**
     * imei, startTime and endTime go out as three Strings in that order. Their format is not
     * checked here.
     */
    suspend fun getStreamxDownloadData(imei: String?, startTime: String?, endTime: String?): Response<ApiResponseModel<List<StreamXDownloadDTO>>> {
        return apiService.getStreamxDownloadData(imei, startTime, endTime)
    }



    /**
     * Takes vehicleId then dateRange and returns FuelChartReportData items.
     */
    suspend fun getTemperatureReport(vehicleId: String?, dateRange: String?): Response<ApiResponseModel<List<FuelChartReportData>>> {
        return apiService.getTemperatureReport(vehicleId, dateRange)
    }



    /**
     * Takes no input and returns TicketDetailData items.
     */
    suspend fun getRaisedTicketList(): Response<ApiResponseModel<List<TicketDetailData>>> {
        return apiService.getRaisedTicketList()
    }



    /**
     * Forwards DownloadCenterRequestDTO and returns DownloadCenterResponseDTO unchanged.
     */
    suspend fun getStreamaxDownloadData(downloadCenterRequestDTO: DownloadCenterRequestDTO?): Response<ApiResponseModel<DownloadCenterResponseDTO>> {
        return apiService.getStreamaxDownloadData(downloadCenterRequestDTO)
    }



    /**
     * The domain String is forwarded. The theme arrives as one String payload, which the caller
     * must parse if it holds structure.
     */
    suspend fun getAppTheme(domain: String?): Response<ApiResponseModel<String>> {
        return apiService.getAppTheme(domain)
    }



    /**
     * The Boolean is forwarded as is, so a null reaches unregisterGcm unchanged.
     */
    suspend fun unregisterGcm(deviceId: String?, bool: Boolean?): Response<ApiResponseModel<Any>> {
        return apiService.unregisterGcm(deviceId, bool)
    }



    /**
     * Takes a Record and returns the same response type as createDownloadCenterUploadTask.
     */
    suspend fun createDownloadCenterTask(record: Record?): Response<ApiResponseModel<MettaXDownloadCenterResponse>> {
        return apiService.createDownloadCenterTask(record)
    }



    /**
     * Returns TicketDetailData for the given ticketId.
     */
    suspend fun refreshTicketChat(ticketId: String?): Response<ApiResponseModel<TicketDetailData>> {
        return apiService.refreshTicketChat(ticketId)
    }



    /**
     * Uses the same types as saveDriver, sent through editDriver instead.
     */
    suspend fun editDriver(driverData: DriverData?): Response<ApiResponseModel<DriverData>> {
        return apiService.editDriver(driverData)
    }



    /**
     * Uses the same types as saveVehicleService, sent through editVehicleService instead.
     */
    suspend fun editVehicleService(vehicleServiceAndMaintenanceAlertsModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>> {
        return apiService.editVehicleService(vehicleServiceAndMaintenanceAlertsModel)
    }



    /**
     * Returns TransporterDataForRelay items for the client.
     */
    suspend fun getTransporterLockList(client: String?): Response<ApiResponseModel<List<TransporterDataForRelay>>> {
        return apiService.getTransporterLockList(client)
    }



    /**
     * Uses the same types as saveGeofence, sent through editGeofence instead.
     */
    suspend fun editGeofence(geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>> {
        return apiService.editGeofence(geoDetailData)
    }



    /**
     * Takes no input and returns GeoDetailData items, the type saveGeofence and editGeofence use.
     */
    suspend fun getGeofenceList(): Response<ApiResponseModel<List<GeoDetailData>>> {
        return apiService.getGeofenceList()
    }



    /**
     * Returns a String-to-String map for the client, unlike the typed items of getTransporterList.
     */
    suspend fun getClientTransporters(client: String?): Response<ApiResponseModel<Map<String, String>>> {
        return apiService.getClientTransporters(client)
    }



    /**
     * The gcmKey is forwarded alone, and the reply is a String payload.
     */
    suspend fun updateGcmLastActive(gcmKey: String?): Response<ApiResponseModel<String>> {
        return apiService.updateGcmLastActive(gcmKey)
    }

}

