#!/usr/bin/env bash
# Makes, if absent or older than ./hosts, the key store the stand-in server presents (one certificate whose SAN names every host
# of ./hosts) and the trust store that the app's JVM is given (-Djavax.net.ssl.trustStore). Both in ./certs.
set -euo pipefail
dir=$(cd "$(dirname "$0")" && pwd); out=$dir/certs; pass=changeit
mkdir -p "$out"; exec 9>"$out/.lock"; flock 9   # two builds may start at once
[ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ] && [ "$out/server.p12" -nt "$dir/hosts" ] && exit 0
rm -f "$out"/*.p12 "$out"/*.cer
san=$(grep -v '^#' "$dir/hosts" | awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}')
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=prod.api.example" \
  -ext "SAN=$san,ip:127.0.0.1" -storetype PKCS12 -keystore "$out/server.p12" -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias standin -keystore "$out/server.p12" -storepass $pass -file "$out/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$out/server.cer" -storetype PKCS12 \
  -keystore "$out/truststore.p12" -storepass $pass >/dev/null 2>&1
