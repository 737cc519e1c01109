#!/usr/bin/env bash
# Part of the backend stand-in (java/backend/BackendServer.java): makes what the JVM that runs the
# app needs to reach it. In DIR: server.p12 (a self-signed key and certificate for *.DOMAIN, made
# once), truststore.p12 (that certificate, for -Djavax.net.ssl.trustStore) and hosts (DOMAIN's
# hosts at ADDRESS, for -Djdk.net.hosts.file; hosts-N for Surefire's forks). Run by Maven before the tests; no key is committed.
# Usage: prepare.sh DIR ADDRESS DOMAIN
set -euo pipefail
dir=$1 address=$2 domain=$3
mkdir -p "$dir"
if [[ ! -f $dir/server.p12 || ! -f $dir/truststore.p12 ]]; then
  rm -f "$dir/server.p12" "$dir/truststore.p12"
  keytool -genkeypair -alias backend -keyalg EC -groupname secp256r1 -validity 3650 -dname "CN=$domain" \
    -ext "SAN=dns:$domain,dns:*.$domain" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit
  keytool -exportcert -rfc -alias backend -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.pem"
  keytool -importcert -noprompt -alias backend -file "$dir/server.pem" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass changeit
fi
hosts() {
  echo "127.0.0.1 localhost"
  echo "$1 $domain csp.$domain members.$domain games.$domain mobile.$domain help.$domain responsiblegambling.$domain content001.$domain push.$domain"
}
hosts "$address" > "$dir/hosts"
# one per Surefire fork N (backend.fork): ADDRESS with its second number N, so forks that run at once don't meet
for n in 1 2 3 4; do hosts "$(sed "s/^\([0-9]*\)\.[0-9]*/\1.$n/" <<< "$address")" > "$dir/hosts-$n"; done
