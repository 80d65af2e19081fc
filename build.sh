set -e
javac -encoding UTF-8 -d target src/main/java/com/jalvadex/api/sdk/*.java
timeout 60 npx -y http-echo-server@2.1.1 8080 >/dev/null &
sleep 5
run="java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8080 -cp target com.jalvadex.api.sdk.TestOpenApiV3"
$run | grep -F 'userId=57204&sign=73ee35daa810fc01c8924c0323c4e0e235a9d456'
kill $!
$run 2>&1 | grep -F 'Request Failed. code:-1'
echo '2 passed, 0 failed'
