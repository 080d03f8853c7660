package vehicle2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renlavel.gps.tracker.model.VehicleData

/**
 * Room DAO for vehicle_table, implemented by VehicleDaoImpl. Screens call it as insertVehicles and
 * getAllVehicles, which hand over to the generated insertAll and getAll.
 */
@Dao
interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vehicles: List<@JvmSuppressWildcards VehicleData>)

    @Query("SELECT * FROM vehicle_table")
    suspend fun getAll(): List<@JvmSuppressWildcards VehicleData>

    suspend fun insertVehicles(vehicles: List<VehicleData>) = insertAll(vehicles)

    suspend fun getAllVehicles(): List<VehicleData> = getAll()
}
