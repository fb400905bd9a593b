package io.quarkus.agroal.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class AgroalRecorderTest {

    @Test
    void dataSourceBeanConnectsAndHealthExcludeSkipsIt() throws Exception {
        try (TestService service = TestService.start("quarkus.datasource.health-exclude=true");
                Connection connection = ArcContainer.current().instance(AgroalDataSource.class).getConnection();
                ResultSet result = connection.createStatement().executeQuery("select current_database()")) {
            result.next();
            assertEquals("service", result.getString(1));
            String ready = service.get("/q/health/ready").body();
            assertFalse(ready.contains("<default>"), ready);
        }
    }
}
